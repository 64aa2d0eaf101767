// Stand-in for Umeng share's SnsPlatform (com.umeng.socialize.shareboard, unserved): a share-board entry; the app names it as a type only.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
