/*
 * Adapts the generic channel SDK hooks to HMS. Init starts the JOS app client with an
 * anti-addiction exit hook, shows the floating buoy and checks for updates. Login tries silent
 * sign-in, falls back to the sign-in activity, then fetches the game player and passes its signed
 * fields to the login listener. Payment checks IAP readiness, looks up the product and launches a
 * purchase; onActivityResult posts the purchase data and signature to a payment server and then
 * consumes the purchase. State is shared through fields: mActivity is set only by initChannel and
 * is used by most later calls, accountAuthService comes from loginChannel and is needed by
 * logoutChannel, and huawei_openid from the player fetch feeds submitChannelData.
 */
package fusion.sdk.channel.huawei;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.iap.util.IapClientHelper;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerRoleInfo;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AccountAuthResult;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.dalsavia.base.communal.primary.PolymerChannelSdk;
import com.dalsavia.base.communal.primary.listenercallbacks.dialogListener;
import com.dalsavia.base.communal.primary.listenercallbacks.initListener;
import com.dalsavia.base.communal.primary.listenercallbacks.loginStateListener;
import com.dalsavia.base.communal.primary.listenercallbacks.payListener;
import com.dalsavia.base.communal.urlRequest.HttpRequest;
import com.dalsavia.base.communal.utils.various.Logger;
import com.dalsavia.base.communal.utils.various.ThreadManager;
import com.dalsavia.base.means.callback.Appication;
import com.dalsavia.base.means.proxy.QjUnionPayParams;
import com.dalsavia.base.means.proxy.QjUnionWithdrawalParams;
import com.dalsavia.base.means.proxy.QjUserExtraData;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Serves both as the channel implementation driven by PolymerChannelSdk and as the Appication
 * lifecycle receiver, so the host forwards Application and Activity events to this same object.
 */
public class QjHuaWei extends PolymerChannelSdk implements Appication {

    private String Tag = "qiji_huawei_sdk";

    /**
     * Becomes true only on a successful init while an init listener is registered, and false again
     * on the protocol-rejection failure.
     */
    boolean initSuccess = false;
    /**
     * Stays empty until getGamePlayer succeeds, so role data submitted before login carries an
     * empty open id.
     */
    private String huawei_openid = "";
    /**
     * 请求码：拉起支付页面
     */
    private static final int REQUEST_PAY_INTENT_HUAWEI = 6666;
    /**
     * Request code for the interactive sign-in activity; onActivityResult routes on it, so it must
     * differ from the pay request code 6666.
     */
    private int SIGN_IN_INTENT = 1133;
    /**
     * Static and replaced on every loginChannel call; logoutChannel dereferences it, so a login
     * must have started before logout is called.
     */
    private static AccountAuthService accountAuthService;
    private initListener huawei_initListener;

    /**
     * Set only in initChannel; init, checkUpdate, getGamePlayer, the purchase queries, consumption
     * and onBackPressed all use it, so initChannel has to run before any of them.
     */
    private Activity mActivity;

    /**
     * These three listeners keep only the most recent one passed in; later asynchronous callbacks
     * report to whichever is stored then.
     */
    loginStateListener mLoginStateListener;
    payListener mPayListener;
    dialogListener mDialogListener;

    /**
     * 渠道初始化
     */
    @Override
    protected void initChannel(final Activity activity, initListener mInitListener) {
        Log.d(Tag, "initChannel - huawei" + ChannelUntil.getTrackId(activity, activity.getPackageName()));
        // Both fields are stored before init() because its asynchronous callbacks read them.
        huawei_initListener = mInitListener;
        mActivity = activity;

        init();
    }

    public void init() {
        // Init uses the default game parameters without an authorization code; login builds its
        // own parameters in getHuaweiIdParams.
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient josAppsClient = JosApps.getJosAppsClient(mActivity);
        ResourceLoaderUtil.setmContext(mActivity);
        // The anti-addiction exit hook closes the activity, then its whole task affinity, then
        // ends the process, so no code after System.exit runs.
        final AppParams appParams = new AppParams(authParams, new AntiAddictionCallback() { // 重写防沉迷回调接口
            @Override
            public void onExit() {

                mActivity.finish();
                mActivity.finishAffinity();
                System.exit(0);

            }
        });

        // On success, the listener is notified first, then the buoy is shown, and only then is the
        // update check started, so no update check runs after a failed init.
        josAppsClient.init(appParams).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Log.d(Tag, "initSuccess");
                // initSuccess is set inside the null check, so a successful init without a
                // listener leaves it false.
                if (huawei_initListener != null) {
                    initSuccess = true;
                    huawei_initListener.initSuc(null);
                }
                Games.getBuoyClient(mActivity).showFloatWindow();

                checkUpdate();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.d("init Exception e:" + e.getMessage());
                // Failures that are not ApiException are only logged, and the init listener hears
                // nothing.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int statusCode = apiException.getStatusCode();
                    Logger.d("statusCode:" + statusCode);
                    // Only this status code reaches initFailed; for every other code the caller
                    // gets neither initSuc nor initFailed.
                    if (statusCode == 7401) {
                        Log.i(TAG, "has reject the protocol");
                        Log.d(Tag, "init onFailed");
                        if (huawei_initListener != null) {
                            initSuccess = false;
                            huawei_initListener.initFailed(apiException.getMessage());
                        }

                    } else if (statusCode == 7002) {
                        Log.i(TAG, "Network error");
                    } else if (statusCode == 907135003) {
                        Log.i(TAG, "init statusCode=" + statusCode);

                        init();
                    }
                }
            }
        });
    }

    // 检查应用更新
    public void checkUpdate() {
        // Asks the JOS update client to check for a newer app version; the result arrives in
        // onUpdateInfo.
        AppUpdateClient client = JosApps.getAppUpdateClient(mActivity);

        // The dialog is shown through a weak reference, so if the activity has been collected the
        // dialog is skipped but the exit check below still runs.
        WeakReference<Activity> mContextWeakReference = new WeakReference<>(mActivity);
        client.checkAppUpdate(mActivity, new CheckUpdateCallBack() {
            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    // The -99 defaults mark extras absent from the callback intent; they are only
                    // logged.
                    int status = intent.getIntExtra("status", -99);
                    Log.i(TAG, "check update status is:" + status);
                    int rtnCode = intent.getIntExtra("failcause", -99);
                    String rtnMessage = intent.getStringExtra("failreason");
                    boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
                    Log.i(TAG, "rtnCode = " + rtnCode + "rtnMessage = " + rtnMessage);
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    // Only an ApkUpgradeInfo payload leads to the update dialog; any other or
                    // absent payload just falls through to the exit check.
                    if (info instanceof ApkUpgradeInfo) {
                        Context context = mContextWeakReference.get();
                        if (context != null) { // 显示更新弹框
                            JosApps.getAppUpdateClient(context).showUpdateDialog(context, (ApkUpgradeInfo) info, false);
                        }
                        Log.i(TAG, "check update success and there is a new update");
                    }
                    Log.i(TAG, "check update isExit=" + isExit);
                    // A cancelled compulsory update ends the app the same way as the
                    // anti-addiction exit: finish, finishAffinity, then System.exit(0).
                    if (isExit) {
                        mActivity.finish();
                        mActivity.finishAffinity();
                        System.exit(0);
                    }
                }
            }

            // The market and store error callbacks are left empty, so those outcomes are ignored
            // without logging.
            @Override
            public void onMarketInstallInfo(Intent intent) {
            }

            @Override
            public void onMarketStoreError(int i) {
            }

            @Override
            public void onUpdateStoreError(int i) {
            }
        });
    }

    /**
     * 获取华为登陆参数
     */
    public AccountAuthParams getHuaweiIdParams() {
        // Builds new parameters on each call, adding an authorization code request to the default
        // game parameters.
        return new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).setAuthorizationCode().createParams();
    }

    /**
     * 渠道登陆
     */
    @Override
    protected void loginChannel(final Activity activity, loginStateListener mLoginListener) {
        Log.d(Tag, "loginChannel - huawei");
        mLoginStateListener = mLoginListener;

        AccountAuthParams authParams = getHuaweiIdParams();
        // A new service is built per login from the fresh parameters and kept in the static field
        // for later sign-out.
        accountAuthService = AccountAuthManager.getService(activity, authParams);
        // Silent sign-in needs no UI; any failure takes the listener below, which may open the
        // interactive sign-in.
        Task<AuthAccount> task = accountAuthService.silentSignIn();

        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount result) {
                Logger.d("Authentication succeeded.");
                // Success goes on to getGamePlayer, which is where onLoginSuc is finally called;
                // nothing is reported to the listener at this step.
                getGamePlayer();

            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // Only ApiException failures open the sign-in activity; its result comes back to
                // onActivityResult under SIGN_IN_INTENT.
                if (exception instanceof ApiException) {
                    Logger.d("start getSignInIntent");
                    Intent signInIntent = accountAuthService.getSignInIntent();
                    activity.startActivityForResult(signInIntent, SIGN_IN_INTENT);
                }
            }
        });
    }

    /**
     * 渠道注销
     */
    @Override
    protected void logoutChannel(final Activity activity, boolean isChangeAccount) {
        Log.d(Tag, "logoutChannel");
        // Sign-out ignores isChangeAccount; success always reports onLogout(true), and failure
        // only logs, with no listener call.
        Task<Void> task = accountAuthService.signOut();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                // 登出成功处理
                Log.d(Tag, "huawei signOut Success");
                if (mLoginStateListener != null) {
                    mLoginStateListener.onLogout(true);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // 登出失败处理
                Log.d(Tag, "huawei signOut Fail");

            }
        });
    }


    @Override
    protected void submitChannelData(final Activity activity, QjUserExtraData userExtraData) {
        Log.d(Tag, "submitChannelData");
        // Copies the role fields from the extra data and adds the open id stored by getGamePlayer;
        // the save result is only logged.
        PlayerRoleInfo playerRoleInfo = new PlayerRoleInfo();
        playerRoleInfo.setRoleId(userExtraData.getRoleId());
        playerRoleInfo.setRoleName(userExtraData.getRoleName());
        playerRoleInfo.setServerName(userExtraData.getServerName());
        playerRoleInfo.setServerId(userExtraData.getServerId());
        playerRoleInfo.setOpenId(huawei_openid);

        Games.getPlayersClient(activity).savePlayerRole(playerRoleInfo).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                Logger.d("savePlayerRole succeeded.");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    Logger.d("savePlayerRole failed: " + apiException.getStatusCode());
                }
            }
        });

    }


    @Override
    public void onCreate(Application application) {
        Log.d(Tag, "application = onCreate ");
        // Runs on the Application's onCreate, ahead of any activity-level HMS call made by this
        // class.
        HuaweiMobileServicesUtil.setApplication(application); // SDK在Application onCreate初始化
    }

    @Override
    public void onAttachBaseContext(Application application, Context base) {
        Log.d(Tag, "application = onAttachBaseContext");
    }

    @Override
    public void onConfigurationChanged(Application application, Configuration newConfig) {
        Log.d(Tag, "application = onConfigurationChanged");

    }

    @Override
    public void onTerminate(Application application) {
        Log.d(Tag, "application = onTerminate");

    }


    /**
     * 渠道支付
     */
    @Override
    protected void payChannel(final Activity activity, final QjUnionPayParams orderInfo, payListener mPayListener) {
        Log.d(Tag, "payChannel params=" + orderInfo);
        // Kept for onActivityResult and payCallbackHuaWei, which report the final outcome after
        // the purchase UI returns.
        this.mPayListener = mPayListener;

        // The product lookup runs only once the IAP environment reports ready; on failure the pay
        // listener is not called.
        Task<IsEnvReadyResult> task = Iap.getIapClient(activity).isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                getProductInfo(activity, orderInfo);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // IAP is not supported or the country or region does not support IAP
                if (e instanceof IapApiException) {
                    Status status = ((IapApiException) e).getStatus();
                    // Even with a resolution available nothing is launched here; the state is only
                    // logged.
                    if (status.getStatusCode() == 60050) {
                        // Not logged in to a HUAWEI account.
                        if (status.hasResolution()) {
                            Logger.d("HUAWEI ACCOUNT NOT LOGIN");
                        }
                    } else if (status.getStatusCode() == 60054) {
                        // The current country/region does not support HUAWEI IAP.
                        Logger.d("The current region does not support HUAWEI IAP.");
                    } else {
                        Logger.d(e.getMessage());
                        // Other external errors
                    }
                }
            }
        });
    }

    /**
     * Posts the purchase data and signature to the payment server, then reports success, then
     * consumes the purchase; consumption therefore waits for the post to return, and until then
     * the purchase stays owned and can be found again by the owned-purchase queries.
     */
    private void payCallbackHuaWei(String inAppPurchaseData, String inAppPurchaseDataSignature) {

        final String finalInAppPurchaseData = inAppPurchaseData;
        final String finalInAppPurchaseDataSignature = inAppPurchaseDataSignature;

        ThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                map.put("inAppPurchaseData", finalInAppPurchaseData);
                // The purchase data goes as is, while the signature is turned into bytes with the
                // platform default charset and encoded with Base64.DEFAULT, which wraps lines and
                // adds a trailing newline.
                map.put("inAppPurchaseDataSignature", Base64.encodeToString(finalInAppPurchaseDataSignature.getBytes(), Base64.DEFAULT));
                // The server reply is only logged; onPaySuc and consumption follow whatever it
                // returns.
                String result = HttpRequest.post("https://pay-api.example/pay/huawei_notify.php", map);
                Logger.d("payCallbackHuaWei result=" + result);
                Log.d(Tag, "pay onSuccess");
                if (mPayListener != null) {
                    // This runs inside the ThreadManager task, not on the thread that delivered
                    // the IAP callback.
                    mPayListener.onPaySuc("支付成功");
                }
                consumeOwnedPurchase(finalInAppPurchaseData, finalInAppPurchaseDataSignature);
            }
        });
    }

    private void getProductInfo(final Activity activity, final QjUnionPayParams orderInfo) {
        // The request carries the single product id from the order.
        List<String> productIds = new ArrayList<>();
        productIds.add(orderInfo.getProductId());
        ProductInfoReq req = new ProductInfoReq();

        // priceType: 0: consumable
        // 1: non-consumable
        // 2: auto-renewable subscription
        req.setPriceType(0);
        req.setProductIds(productIds);

        // Call the obtainProductInfo API to obtain the product details.
        Task<ProductInfoResult> task = Iap.getIapClient(activity).obtainProductInfo(req);
        task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                List<ProductInfo> productList = result.getProductInfoList();
                // With a null or empty product list the lookup only logs, and the pay listener is
                // not told.
                if (result != null && productList != null && productList.size() != 0) {
                    // Each returned product starts its own purchase intent; with the single
                    // requested id, one returned entry opens one payment screen.
                    for (int i = 0; i < productList.size(); i++) {
                        startPay(activity, productList.get(i), orderInfo);
                    }
                } else {
                    Logger.d("please set product info");
                    // 查看华为后台是否配置了商品
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The lookup failure is only logged; the pay listener is not called.
                if (e instanceof IapApiException) {
                    Logger.d("Iap.obtainProductInfo ：The get huawei  background product info fail.");
                }
            }
        });
    }

    /**
     * Static, so it reads no instance fields; the payment screen's result returns to
     * onActivityResult on payactivity under REQUEST_PAY_INTENT_HUAWEI.
     */
    private static void startPay(final Activity payactivity, final ProductInfo productInfo, final QjUnionPayParams orderInfo) {
        Logger.d("startPay");
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId(productInfo.getProductId());
        req.setPriceType(0);
        // Carries the order id inside the purchase request as the developer payload.
        req.setDeveloperPayload(orderInfo.getFusionOrder().getOrder_id()); // 订单号
        Task<PurchaseIntentResult> task = Iap.getIapClient(payactivity).createPurchaseIntent(req);
        task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                // Obtain the payment result.
                Status status = result.getStatus();
                // Without a resolution no payment screen opens and no listener is called.
                if (status.hasResolution()) {
                    try {
                        status.startResolutionForResult(payactivity, REQUEST_PAY_INTENT_HUAWEI);
                    } catch (IntentSender.SendIntentException exp) {
                        exp.printStackTrace();
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    // Failed to get the payment result.
                    Logger.d("request huawei pay fail.");
                }
            }
        });
    }


    /**
     * 退出游戏
     */
    @Override
    protected boolean exitChannel(final Activity activity, dialogListener mDialogListener) {
        // Only stores the dialog listener and returns false, without showing anything.
        this.mDialogListener = mDialogListener;
        return false;
    }

    public void getGamePlayer() {
        // Reached after a silent or interactive sign-in succeeds; it completes login by reporting
        // the player data.
        Task<Player> task = Games.getPlayersClient(mActivity).getGamePlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                String openId = player.getOpenId();
                // The open id is stored before anything else so submitChannelData can send it.
                huawei_openid = openId;
                if (player != null) {
                    Log.d(Tag, "登陆成功\n\r"
                            + "ts:  " + player.getSignTs() + "\n\r"
                            + "playerId:  " + player.getPlayerId() + "\n\r"
                            + "playerLevel:  " + player.getLevel() + "\n\r"
                            + "playerSSign:  " + player.getPlayerSign() + "\n\r"
                            + "openId:  " + openId + "\n\r"
                            + "openIdSign:  " + player.getOpenIdSign()
                    );
                    // These fields, including the access token, are what the login listener
                    // receives as its result map.
                    HashMap<String, Object> map = new HashMap<>();
                    try {

                        map.put("ts", player.getSignTs());
                        map.put("playerId", player.getPlayerId());
                        map.put("playerLevel", player.getLevel());
                        map.put("playerSSign", player.getPlayerSign());
                        map.put("openId", player.getOpenId());
                        map.put("openIdSign", player.getOpenIdSign());
                        map.put("accessToken", player.getAccessToken());
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mLoginStateListener != null) {
                            mLoginStateListener.onLoginFailed(e.getMessage());
                        }
                    }

                    // Owned purchases are checked just before onLoginSuc, so items bought but not
                    // yet consumed are sent to the server again after each login; both steps run
                    // only when a login listener is set.
                    if (mLoginStateListener != null) {
                        checkPurchases();
                        mLoginStateListener.onLoginSuc(map, null);
                    }
                }
            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // get player info fail
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            Logger.d(Tag, "rtnCode:" + apiException.getStatusCode());
                            // Only these two status codes re-run init(); other failures are
                            // logged, and the login listener is not told.
                            if (7400 == apiException.getStatusCode()
                                    || 7018 == apiException.getStatusCode()) {
                                init();
                            }
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Logger.d(Tag, "onActivityResult");
        Logger.d("resultCode = " + resultCode);
        Logger.d("requestCode = " + requestCode);

        // The sign-in branch reads the sign-in result JSON from the intent; a null intent or empty
        // result returns early without a listener call.
        if (SIGN_IN_INTENT == requestCode) {
            if (data == null) {
                Logger.d("signIn intent is null");
                return;
            }
            String jsonSignInResult = data.getStringExtra("HUAWEIID_SIGNIN_RESULT");
            if (TextUtils.isEmpty(jsonSignInResult)) {
                Logger.d("SignIn result is empty");
                return;
            }
            try {
                AccountAuthResult signInResult = new AccountAuthResult().fromJson(jsonSignInResult);
                // Status code 0 continues to getGamePlayer; any other code sends the status error
                // string to onLoginFailed.
                if (0 == signInResult.getStatus().getStatusCode()) {
                    Logger.d("Sign in success.");
                    Logger.d("Sign in result: " + signInResult.toJson());

                    getGamePlayer();
                } else {
                    Logger.d("Sign in failed: " + signInResult.getStatus().getStatusCode());
                    if (mLoginStateListener != null) {
                        mLoginStateListener.onLoginFailed(signInResult.getStatus().getErrorString());
                    }
                }
            } catch (JSONException jsonException) {
                // A result that cannot be parsed is only logged, and the login listener hears
                // nothing.
                Logger.d("Failed to convert json from signInResult.");
            }
        } else {
            // Pay results also land in this else and log as unknown; they are handled by the
            // separate if below, not skipped.
            Logger.d("unknown requestCode in onActivityResult");
        }
        if (requestCode == REQUEST_PAY_INTENT_HUAWEI) { // 拉起支付页面的返回值
            if (data != null) {
                // This code is only logged; the branch below decides from the PurchaseResultInfo.
                int returnCode = IapClientHelper.parseRespCodeFromIntent(data);
                Logger.d(Tag, "returnCode:" + returnCode);
            }
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data);
            int returnCode = purchaseResultInfo.getReturnCode();

            // Code 0 delivers the purchase, 60000 reports a cancel, -1, 1 and 60051 re-query owned
            // purchases, and any other code does nothing.
            switch (returnCode) {
                case 0:
                    // pay success
                    String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                    String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
                    Logger.d(Tag, "inAppPurchaseData:" + inAppPurchaseData);
                    Logger.d(Tag, "inAppPurchaseDataSignature:" + inAppPurchaseDataSignature);
                    try {
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);

                        // Only purchase state 0 is sent to the server; any other state neither
                        // succeeds nor fails toward the listener.
                        if (inAppPurchaseDataBean.getPurchaseState() == 0) {
                            payCallbackHuaWei(inAppPurchaseData, inAppPurchaseDataSignature);
                        }

                    } catch (JSONException e) {
                        // Purchase data that cannot be parsed is reported to the pay listener as a
                        // failure with the parser message.
                        Logger.i("queryPurchases errors" + e.getMessage());
                        if (mPayListener != null) {
                            mPayListener.onPayFail(e.getMessage());
                        }
                    }

                    break;
                case 60000:
                    // user canceled
                    if (mPayListener != null) {
                        mPayListener.onPayFail("用户取消");
                    }
                    break;
                case -1:
                case 1:
                case 60051:
                    // check if exist deliver failed product, if exist then  deliver it
                    // 检查是否存在 未给玩家发货的商品
                    Logger.d("检查是否存在未发货商品");
                    // Purchases of state 0 found by this query go through the same server post and
                    // consumption as a direct success.
                    obtainOwnedPurchases();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs after login to redeliver consumable purchases that are still owned; each state-0 item
     * goes through payCallbackHuaWei, so onPaySuc fires for each one if a pay listener is still
     * stored.
     */
    private void checkPurchases() {
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(mActivity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        // The signature list is read at the same index as the data list, so the
                        // two are treated as parallel lists.
                        String inAppSignature = result.getInAppSignature().get(i);
                        try {
                            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                            Logger.d("checkPurchases-purchaseState:" + purchaseState);
                            if (purchaseState == 0) {
                                payCallbackHuaWei(inAppPurchaseData, inAppSignature);
                            }
                        } catch (JSONException e) {
                        }

                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    Logger.d("checkPurchases-returnCode:" + returnCode);
                }
            }
        });
    }

    /**
     * Repeats the checkPurchases query for the pay result codes that ask for a re-check, also
     * logging each item and every kind of failure.
     */
    private void obtainOwnedPurchases() {
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(0);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(mActivity).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(result -> {
            if (result != null && result.getInAppPurchaseDataList() != null) {
                for (int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                    String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                    String inAppSignature = result.getInAppSignature().get(i);

                    Logger.d("obtainOwnedPurchases-inAppPurchaseData:" + inAppPurchaseData);
                    Logger.d("inAppSignature-inAppSignature:" + inAppSignature);
                    try {
                        InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);

                        if (inAppPurchaseDataBean.getPurchaseState() == 0) {
                            payCallbackHuaWei(inAppPurchaseData, inAppSignature);
                        }

                    } catch (JSONException e) {
                    }
                }
            }
        }).addOnFailureListener(e -> {
            if (e instanceof IapApiException) {
                IapApiException apiException = (IapApiException) e;
                int returnCode = apiException.getStatusCode();
                Logger.d("obtainOwnedPurchases failed: " + returnCode);
            } else {
                Logger.d("obtainOwnedPurchases failed");
            }
        });
    }

    /**
     * Consumes one purchase using the purchase token read from its data, so the same purchase is
     * no longer returned by the owned-purchase queries.
     */
    private void consumeOwnedPurchase(String inAppPurchaseData, String inAppSignature) {

        Logger.d("consumeOwnedPurchase-inAppPurchaseData:" + inAppPurchaseData);
        // Create a ConsumeOwnedPurchaseReq object.
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();

        try {
            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);

            req.setPurchaseToken(inAppPurchaseDataBean.getPurchaseToken());
            Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(mActivity).consumeOwnedPurchase(req);
            task.addOnSuccessListener(result -> {

                            // Success and failure are both only logged, by product id.
                            Logger.d(inAppPurchaseDataBean.getProductId() + ": consumeOwnedPurchase success");
                        }//打印消耗商品详细信息
                    )
                    .addOnFailureListener(e -> {
                        // Operation failed. Resolve the failure cause based on the returnCode field in the exception.
                        if (e instanceof IapApiException) {
                            IapApiException apiException = (IapApiException) e;
                            int returnCode = apiException.getStatusCode();
                            Logger.d(inAppPurchaseDataBean.getProductId() + ": consumeOwnedPurchase failed: " + returnCode);
                        } else {
                            Logger.d(inAppPurchaseDataBean.getProductId() + ": consumeOwnedPurchase failed");
                        }
                    });
        } catch (JSONException e) {
            // Data that cannot be parsed sends no consume request, so that purchase stays owned.
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed(Activity activity) {
        // Back press always ends the process through mActivity, not the activity passed in.
        mActivity.finish();
        mActivity.finishAffinity();
        System.exit(0);
    }

    @Override
    public void onStart(Activity activity) {
        Logger.d(Tag, "onStart");
    }

    @Override
    public void onPause(Activity activity) {
        Logger.d(Tag, "onPause");
    }

    @Override
    public void onResume(Activity activity) {
        Logger.d(Tag, "onResume");

    }

    @Override
    public void onNewIntent(Activity activity, Intent newIntent) {
        Logger.d(Tag, "onNewIntent");

    }

    @Override
    public void onStop(Activity activity) {
        Logger.d(Tag, "onStop");
    }

    @Override
    public void onDestroy(Activity activity) {
        // Only onDestroy forwards to the base class; the other lifecycle hooks here just log.
        super.onDestroy(activity);
        Logger.d(Tag, "onDestroy");
    }

    @Override
    public void onRestart(Activity activity) {
        Logger.d(Tag, "onRestart");
    }

    /**
     * The empty hooks from here down ignore their events.
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration newConfig) {

    }

    @Override
    public void onWindowFocusChanged(Activity activity, boolean hasFocus) {

    }


    /**
     * Withdrawal is not handled; the listener is never called.
     */
    @Override
    protected void withdrawalChannel(Activity activity, QjUnionWithdrawalParams orderInfo, payListener listener) {

    }

    @Override
    public int getChannelId() {
        // The channel id is the same number as SIGN_IN_INTENT.
        return 1133;
    }


    @Override
    public String getChannelName() {
        return "huawei";
    }

    @Override
    public String getChannelVersion() {
        return "6.12.0.300";
    }

    @Override
    protected void changeLogo(String logoUrl) {


    }
}
