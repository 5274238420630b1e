/*
 * Looks up a row for the given package name through a content provider URI and returns the string
 * in column 4 as the track id, or null when there is no cursor, too few columns, or any query
 * error. A non-empty result is also parsed as JSON, only to log several fields; parsing never
 * changes the returned value.
 */
package fusion.sdk.channel.huawei;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.dalsavia.base.communal.utils.various.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelUntil {

    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";


    /**
     * Column indexes into the provider's row; only INDEX_TRACKID's value is returned, while the
     * others are just logged.
     */
    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_INSTALLED_FINISH_TIME = 2;
    private static final int INDEX_START_DOWNLOAD_TIME = 3;
    private static final int INDEX_TRACKID = 4;


    public static String getTrackId(Activity activity, String packageName) {
        String trackId = null;
        Uri contentUri = Uri.parse(PROVIDER_URI);
        ContentResolver contentResolver = activity.getContentResolver();
        Cursor cursor = null;
        try {
            // The package name goes in as selection args with a null selection, so the provider
            // decides how it is matched.
            cursor = contentResolver.query(contentUri, null, null, new String[]{packageName}, null);
            if (cursor != null) {
                // The moveToFirst result is ignored; on an empty cursor the getString calls throw,
                // the catch swallows it, and trackId stays null.
                cursor.moveToFirst();
                Logger.d("packageName= " + packageName);
                // At least five columns are needed before index 4 can be read.
                if (cursor.getColumnCount() > INDEX_TRACKID) {
                    Logger.d("enter AppGallery time = " + cursor.getString(INDEX_ENTER_AG_TIME));
                    Logger.d("installed time = " + cursor.getString(INDEX_INSTALLED_FINISH_TIME));
                    Logger.d("download time = " + cursor.getString(INDEX_START_DOWNLOAD_TIME));
                    Logger.d("track id = " + cursor.getString(INDEX_TRACKID));
                    trackId = cursor.getString(INDEX_TRACKID);
                } else {
                    Logger.d("AppGallery not support");
                }
            }

        } catch (Exception e) {
            // 获取不到数据，保证兼容
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A missing key makes get/getString throw JSONException, so later fields go unlogged, but
        // trackId is still returned as is.
        if (!TextUtils.isEmpty(trackId)){
            try {
                    JSONObject jsonObject = new JSONObject(trackId);
                    String channel=jsonObject.getString("channel");
                    Logger.d("json channel id = " + channel);
                    Object callbackUrl=jsonObject.get("callback");
                    Logger.d("json callback = " + callbackUrl);
                    Object taskId=jsonObject.get("taskid");
                    Logger.d("json taskid = " + taskId);
                    Object subTaskId=jsonObject.get("subTaskId");
                    Logger.d("json subTaskId = " + subTaskId);
                    Object rtaid=jsonObject.get("RTAID");
                    Logger.d("json RTAID = " + rtaid);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
          return trackId;
    }


}
