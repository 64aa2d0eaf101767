// Stand-in for JPush's JPushMessage (cn.jpush.android.api, unserved): the result of a tag or alias operation; the app passes it on as a type only.
package cn.jpush.android.api;

public class JPushMessage {
}
