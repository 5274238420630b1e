/*
 * Tests the Huawei channel directly, with the test class itself as every listener, so each
 * callback appends a line to events in arrival order. Static fields on the HMS client classes set
 * each outcome beforehand and record what the channel did, such as a shown buoy or update dialog,
 * the saved role and the purchases still owned. Screens started for result are read from
 * ShadowActivity and answered by calling onActivityResult by hand. settle waits for background
 * work before events are checked.
 */
package fusion.sdk.channel.huawei;

import static com.dalsavia.sdk.demo.DemoLauncher.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.dalsavia.base.communal.primary.listenercallbacks.dialogListener;
import com.dalsavia.base.communal.primary.listenercallbacks.initListener;
import com.dalsavia.base.communal.primary.listenercallbacks.loginStateListener;
import com.dalsavia.base.communal.primary.listenercallbacks.payListener;
import com.dalsavia.base.means.proxy.QjUnionPayParams;
import com.dalsavia.base.means.proxy.QjUserExtraData;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QjHuaWeiTest implements initListener, loginStateListener, payListener, dialogListener {

    /**
     * One purchase JSON, used both as an entry in IapClient.owned and as purchase result data;
     * tests expect the channel to remove it from owned once handled.
     */
    private static final String PAID = "{\"productId\":\"coin_60\",\"purchaseToken\":\"token-1\",\"purchaseState\":0}";

    private final QjHuaWei channel = new QjHuaWei();
    private final List<String> events = new ArrayList<>();
    private Map<String, Object> loginParams;
    private Activity activity;

    /**
     * Runs before and after every test because the HMS fields are static and would leak between
     * tests; it also gives each test a fresh activity with no started screens queued.
     */
    @Before
    @After
    public void resetHms() {
        JosAppsClient.failCode = null;
        AppUpdateClient.upgradeInfo = null;
        AppUpdateClient.compulsoryUpdateCancel = false;
        AppUpdateClient.dialogShown = false;
        BuoyClient.shown = false;
        AccountAuthService.signedIn = true;
        IapClient.envStatusCode = 0;
        IapClient.owned.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void initSucceedsShowsTheBuoyAndChecksForUpdates() {
        channel.init(activity, this);
        assertEquals(List.of("initSuc"), events);
        assertTrue(BuoyClient.shown);
        assertFalse(AppUpdateClient.dialogShown);
    }

    @Test
    public void initFailures() {
        // 7401 reports initFailed with the code and text, while 7002 produces no callback, so
        // events holds one entry after two init calls.
        JosAppsClient.failCode = 7401;
        channel.init(activity, this);
        JosAppsClient.failCode = 7002;
        channel.init(activity, this);
        assertEquals(List.of("initFailed 7401: game init failed"), events);
        assertFalse(BuoyClient.shown);

        events.clear();
        // 907135003 is not treated as a failure: init still reports success.
        JosAppsClient.failCode = 907135003;
        channel.init(activity, this);
        assertEquals(List.of("initSuc"), events);
    }

    @Test
    public void trackIdIsColumnFourOfTheAppGalleryProvider() {
        // With no provider registered under the AppGallery authority, the lookup returns null.
        assertNull(ChannelUntil.getTrackId(activity, "com.dalsavia.sdk.demo"));
        Robolectric.buildContentProvider(TrackProvider.class).create("com.huawei.appmarket.commondata");
        // A row of four values has no index 4, so the result is still null; the fifth value is
        // what getTrackId returns.
        TrackProvider.row = new String[]{"com.dalsavia.sdk.demo", "1", "2", "3"};
        assertNull(ChannelUntil.getTrackId(activity, "com.dalsavia.sdk.demo"));
        TrackProvider.row = new String[]{"com.dalsavia.sdk.demo", "1", "2", "3", "{\"channel\":\"7\"}"};
        assertEquals("{\"channel\":\"7\"}", ChannelUntil.getTrackId(activity, "com.dalsavia.sdk.demo"));
    }

    @Test
    public void updateShowsTheDialogAndARefusedCompulsoryUpdateExits() {
        // Any non-null upgradeInfo makes init show the update dialog; a plain update leaves the
        // activity running.
        AppUpdateClient.upgradeInfo = new ApkUpgradeInfo();
        channel.init(activity, this);
        assertTrue(AppUpdateClient.dialogShown);
        assertFalse(activity.isFinishing());

        // Cancelling a compulsory update must finish the activity and exit the process.
        AppUpdateClient.compulsoryUpdateCancel = true;
        assertExits(() -> channel.init(activity, this));
    }

    @Test
    public void antiAddictionExitClosesTheApp() {
        channel.init(activity, this);
        // Invokes the exit of the anti-addiction callback the channel gave JosAppsClient during
        // init.
        assertExits(() -> JosAppsClient.appParams.getAntiAddictionCallback().onExit());
    }

    @Test
    public void backPressClosesTheApp() {
        channel.init(activity, this);
        assertExits(() -> channel.onBackPressed(activity));
    }

    @Test
    public void silentLoginGivesThePlayerAndDeliversAnUndeliveredPurchase() throws InterruptedException {
        // Seeded before login, so the silent login flow finds an owned purchase.
        IapClient.owned.put(PAID, "signature-1");
        channel.init(activity, this);
        channel.login(activity, this);
        // Counts how many of the seven expected keys are present; all seven must be.
        assertEquals(List.of("ts", "playerId", "playerLevel", "playerSSign", "openId", "openIdSign", "accessToken")
                .stream().filter(loginParams::containsKey).count(), 7);
        assertEquals("open-1", loginParams.get("openId"));

        // After settle the purchase has been consumed, yet no pay callback appears in events.
        settle();
        assertEquals(List.of("initSuc", "loginSuc"), events);
        assertTrue(IapClient.owned.isEmpty());
    }

    @Test
    public void loginThroughTheSignInScreen() {
        AccountAuthService.signedIn = false;
        channel.init(activity, this);
        channel.login(activity, this);
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // With no signed-in account, login starts the sign-in screen for result with request code
        // 1133.
        assertEquals(1133, screen.requestCode);

        AccountAuthService.signedIn = true;
        // statusCode 0 gives onLoginSuc; statusCode 2012 gives onLoginFailed with the errorString
        // text.
        channel.onActivityResult(activity, 1133, Activity.RESULT_OK,
                new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", "{\"statusCode\":0}"));
        channel.onActivityResult(activity, 1133, Activity.RESULT_OK,
                new Intent().putExtra("HUAWEIID_SIGNIN_RESULT", "{\"statusCode\":2012,\"errorString\":\"canceled\"}"));
        assertEquals(List.of("initSuc", "loginSuc", "loginFailed canceled"), events);
    }

    @Test
    public void logout() {
        // No init first: logout still reports true after a login.
        channel.login(activity, this);
        channel.logout(activity, false);
        assertEquals(List.of("loginSuc", "logout true"), events);
    }

    @Test
    public void submitRoleSavesItWithTheLoggedInOpenId() {
        channel.init(activity, this);
        channel.login(activity, this);
        channel.submitData(activity, new QjUserExtraData("1001", "Hero", "1", "Server 1"));
        assertEquals("1001", PlayersClient.savedRole.getRoleId());
        // The submitted role is stored with the openId from the preceding login.
        assertEquals(loginParams.get("openId"), PlayersClient.savedRole.getOpenId());
    }

    @Test
    public void payNotifiesConsumesAndReportsSuccess() throws InterruptedException {
        channel.init(activity, this);
        channel.pay(activity, new QjUnionPayParams("coin_60", "order-1"), this);
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        // The purchase screen uses request code 6666 and carries the game's order id as
        // developerPayload.
        assertEquals(6666, screen.requestCode);
        assertEquals("order-1", screen.intent.getStringExtra("developerPayload"));

        IapClient.owned.put(PAID, "signature-1");
        // returnCode 0 with purchase data and signature leads, after background work, to paySuc
        // with the channel's success text and the purchase consumed.
        channel.onActivityResult(activity, 6666, Activity.RESULT_OK, new Intent().putExtra("returnCode", 0)
                .putExtra("inAppPurchaseData", PAID).putExtra("inAppDataSignature", "signature-1"));
        settle();
        assertEquals(List.of("initSuc", "paySuc 支付成功"), events);
        assertTrue(IapClient.owned.isEmpty());
    }

    @Test
    public void payFailures() throws InterruptedException {
        channel.init(activity, this);
        // With this environment status the channel starts no purchase screen and reports nothing,
        // as the events list below shows.
        IapClient.envStatusCode = 60050;
        channel.pay(activity, new QjUnionPayParams("coin_60", "order-1"), this);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A cancelled result with null data reports payFail with the channel's cancel text.
        channel.onActivityResult(activity, 6666, Activity.RESULT_CANCELED, null);
        IapClient.owned.put(PAID, "signature-1");
        // returnCode 60051 with an owned purchase still ends in paySuc once settle lets the
        // background delivery finish.
        channel.onActivityResult(activity, 6666, Activity.RESULT_OK, new Intent().putExtra("returnCode", 60051));
        settle();
        assertEquals(List.of("initSuc", "payFail 用户取消", "paySuc 支付成功"), events);
        assertTrue(IapClient.owned.isEmpty());
    }

    @Test
    public void exitLeavesClosingToTheGame() {
        // The channel shows no exit dialog, so the game must close itself.
        assertFalse(channel.exit(activity, this));
    }

    private void assertExits(Runnable action) {
        // checkExit throws, turning System.exit into a catchable SecurityException; the empty
        // checkPermission lets every other check pass, including installing this manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // fail throws AssertionError, which is not a SecurityException and so escapes the
            // catch.
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Removing the manager lets the runner and later tests exit normally.
            System.setSecurityManager(null);
        }
        // Checked after the exit attempt, so the channel must have finished the activity before
        // calling System.exit.
        assertTrue(activity.isFinishing());
    }

    @Override
    public void initSuc(String msg) {
        events.add("initSuc");
    }

    @Override
    public void initFailed(String msg) {
        events.add("initFailed " + msg);
    }

    @Override
    public void onLoginSuc(Map<String, Object> params, String msg) {
        loginParams = params;
        events.add("loginSuc");
    }

    @Override
    public void onLoginFailed(String msg) {
        events.add("loginFailed " + msg);
    }

    @Override
    public void onLogout(boolean success) {
        events.add("logout " + success);
    }

    @Override
    public void onPaySuc(String msg) {
        events.add("paySuc " + msg);
    }

    @Override
    public void onPayFail(String msg) {
        events.add("payFail " + msg);
    }

    /**
     * Serves one row for any query, with the same values also naming the columns;
     * buildContentProvider registers it under the authority the channel queries.
     */
    public static class TrackProvider extends ContentProvider {

        /**
         * Static so tests can set the row after registering the provider; it must be set before a
         * query reaches it, since MatrixCursor needs column names.
         */
        static String[] row;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(row);
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
