/*
 * Receives the WeChat SDK's callbacks for this app: initData hands the launching intent to the
 * shared IWXAPI from ShareUtils, which then calls onReq or onResp on this activity. onResp turns
 * the result code into a short toast and closes the screen, so the activity only relays one share
 * result.
 */
package com.yl.hezhuangping.wxapi;

import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.utils.ShareUtils;
import com.yl.mcrsdk.ui.BaseActivity;
import com.yl.mcrsdk.utils.T;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG="WXEntryActivity121";

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Must run when the activity is set up so the SDK can parse the intent; without it neither
        // callback fires and finish is never reached.
        ShareUtils.getInstance().getIWXAPI().handleIntent(getIntent(),this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxentry;
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * on share
     */
    @Override
    public void onResp(BaseResp resp) {
        KLog.d(TAG, resp.errCode);
        // ERR_OK shows the success toast and ERR_USER_CANCEL the cancel toast; every other code,
        // listed or not, falls through to the failure toast.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                T.showShort(this, "分享成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                T.showShort(this, "分享取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            case BaseResp.ErrCode.ERR_COMM:
            default:
                T.showShort(this, "分享失败");
                break;
        }
        // The activity finishes after any outcome, since it has nothing else to show.
        finish();
    }
}
