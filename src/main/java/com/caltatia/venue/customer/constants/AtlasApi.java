/*
 * Lists relative server paths for venue photo albums: paging albums, listing images and image
 * comments, liking and adding comments, and deleting a comment by id.
 */
package com.caltatia.venue.customer.constants;

public interface AtlasApi {

  String atlasPagePath = "venue/veAtlas/getVeAtlasPage";

  String atlasImagesPath = "venue/veAtlas/getVeAtlasImagesList";

  String atlasImagesCommonPath = "venue/veAtlas/getVeAtlasImagesCommonList";

  String addAtlasImageCommonLikePath = "venue/veAtlas/addVeAtlasImageCommonLike";

  String addAtlasImagesCommonPath = "venue/veAtlas/addVeAtlasImagesCommon";

  String deleteAtlasImageCommonPath = "venue/veAtlas/deleteVeAtlasImageCommonById";

  /**
   * This ends in a slash and has no base, so the caller appends the image identifier and supplies
   * the host.
   */
  String atlasSharePath = "atlas/img/share/";
}
