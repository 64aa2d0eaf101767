/*
 * Pairs two content type keys, one for albums and one covering all article types, with relative
 * paths for the article type list, the article search list and the banner list.
 */
package com.caltatia.venue.customer.constants;

public interface ContentApi {

  String atlasType = "ATLAS";

  String articleAllType = "ARTICLE_ALL";

  String articleTypeListPath = "content/article/type/list";

  String articleFindListPath = "content/article/find/list";

  String bannerListPath = "content/banner/banner/list";

}
