/*
 * Holds shared integer request codes for moving between screens, plus directory names for saved
 * files, a log tag, and a default city with its coordinates. Each codeN constant equals the number
 * in its name, and all of them are distinct. Some numbers, such as 27, 31, 32, 40 and 41, have no
 * constant.
 */
package com.caltatia.venue.customer.constants;

/**
 * Interface fields are implicitly public static final. Classes that implement this interface can
 * use the names unqualified, and others write AppConstants.code10 and so on.
 */
public interface AppConstants {


  /**
   * 页面传递requestCode
   */
  int code10 = 10;
  int code11 = 11;
  int code12 = 12;
  int code13 = 13;
  int code14 = 14;
  int code15 = 15;
  int code16 = 16;
  int code17 = 17;
  int code18 = 18;
  int code19 = 19;
  int code20 = 20;
  int code21 = 21;
  int code22 = 22;
  int code23 = 23;
  int code24 = 24;
  int code25 = 25;
  int code26 = 26;
  int code28 = 28;
  int code29 = 29;
  int code30 = 30;
  int code33 = 33;
  int code34 = 34;
  int code35 = 35;
  int code36 = 36;
  int code37 = 37;
  int code38 = 38;
  int code39 = 39;
  int code42 = 42;
  int code43 = 43;
  int code44 = 44;
  int code45 = 45;
  int code46 = 46;
  int code47 = 47;
  int code48 = 48;
  int code49 = 49;

  /**
   * When adding a code, pick a number not yet used here. Two requests sharing a value could not be
   * told apart when their results come back.
   */
  int code50 = 50;
  int code51 = 51;
  int code52 = 52;
  int code53 = 53;
  int code54 = 54;
  int code55 = 55;
  int code56 = 56;

  /**
   * 自定义日志父标签
   */
  String venueTag = "Venue";

  /**
   * Codes are matched by value, not by declaration order, so declaring the 92–105 block before
   * 57–91 changes nothing.
   */
  int code92 = 92;
  int code93 = 93;
  int code94 = 94;
  int code95 = 95;
  int code96 = 96;
  int code97 = 97;
  int code98 = 98;
  int code99 = 99;
  int code100 = 100;
  int code101 = 101;
  int code102 = 102;
  int code103 = 103;
  int code104 = 104;
  int code105 = 105;
  /**
   * The 57–91 run resumes here. Its gaps, 71 to 77, 79 and 81, are unused values.
   */
  int code57 = 57;
  int code58 = 58;
  int code59 = 59;
  int code60 = 60;
  int code61 = 61;
  int code62 = 62;
  int code63 = 63;
  int code64 = 64;
  int code65 = 65;
  int code66 = 66;
  int code67 = 67;
  int code68 = 68;
  int code69 = 69;
  int code70 = 70;
  int code78 = 78;
  int code80 = 80;
  int code82 = 82;
  int code83 = 83;
  int code84 = 84;
  int code85 = 85;
  int code86 = 86;
  int code87 = 87;
  int code88 = 88;
  int code89 = 89;
  int code90 = 90;
  int code91 = 91;

  /**
   * <p>
   * 语音文件保存目录名
   */
  String recordsDir = "Records";
  /**
   * <p>
   * 下载及缓存文件保存根目录名 存放路径 方式目录名下的 包名 情况下
   */
  String downloadsDir = "Downloads";

  /**
   * <p>
   * 临时文件保存目录名 存放路径 方式目录名下的 包名 情况下
   */
  String tempFilesDir = "TempFiles";

  /**
   * <p>
   * 录音文件保存目录名 存放路径 方式目录名下的 包名 情况下
   */
  String voicesDir = "Voices";


  /**
   * <p>
   * 视频文件保存目录名 存放路径 方式目录名下的 包名 情况下
   */
  String videosDir = "Videos";

  /**
   * <p>
   * 图像文件保存目录名 存放路径 方式目录名下的 包名 情况下
   */
  String picturesDir = "Pictures";

  /**
   * <p>
   * 默认城市
   */
  String defaultCity = "深圳市";

  /**
   * <p>
   * 经度
   */
  double defaultLongitude = 113.9303775083;
  /**
   * <p>
   * 纬度
   */
  double defaultLatitude = 22.5332985713;






}
