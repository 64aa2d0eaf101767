// Stand-in for Umeng share's UMImageMark (com.umeng.social.tool, unserved): an image watermark; the app names it as a type only.
package com.umeng.social.tool;

public class UMImageMark {
}
