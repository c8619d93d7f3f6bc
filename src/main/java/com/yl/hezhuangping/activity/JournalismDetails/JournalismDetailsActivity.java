/*
 * Shows one news item passed in through the intent: its HTML body in a WebView, a like button, a
 * comment entry, the comment list and sharing. Taps are handed to the presenter, which calls back
 * submitSuccess or likeSuccess to change the screen. The comment dialog is built on first use and
 * reused after that. totalItem and presenter are set in initView and are read by every later
 * handler, and the presenter gets its cleanup call in onDestroy.
 */
package com.yl.hezhuangping.activity.JournalismDetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.activity.comment.CommentListActivity;
import com.yl.hezhuangping.base.RxBaseActivity;
import com.yl.hezhuangping.data.entity.TotalItem;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.utils.ConstantUtils;
import com.yl.hezhuangping.utils.ShareUtils;
import com.yl.hezhuangping.utils.ToastUtil;
import com.yl.hezhuangping.utils.Utils;
import com.yl.hezhuangping.widget.dialog.CommentDialog;

/**
 * Description：资讯详情：正文、点赞、评论、评论列表与分享
 */
public class JournalismDetailsActivity extends RxBaseActivity implements IJournalismDetailsContract.IJournalismDetailsView,
        CommentDialog.ICommentDialogCallBack {

    /**
     * Filled by Butter Knife from the layout; these are null until binding has run.
     */
    @BindView(R.id.webViewJournalismDetails)
    WebView webViewJournalismDetails;
    @BindView(R.id.imgButtonJournalismLike)
    ImageButton imgButtonJournalismLike;
    @BindView(R.id.imgButtonCommentNum)
    ImageButton imgButtonCommentNum;
    @BindView(R.id.imgButtonShare)
    ImageButton imgButtonShare;

    /**
     * Every handler reads its id, title, icon or praise flag, so it must be non-null from initView
     * on.
     */
    private TotalItem totalItem;
    private IJournalismDetailsContract.IJournalismDetailsPresenter presenter;
    /**
     * Stays null until the comment bar is first tapped; submitSuccess and cancelCheckNote dismiss
     * it.
     */
    private CommentDialog commentDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_journalism_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The item arrives serialized under INTENT_ENTITY; the title, content and praise calls
        // below dereference it directly.
        totalItem = (TotalItem) getIntent().getSerializableExtra(ConstantUtils.INTENT_ENTITY);
        // INTENT_BOOLEAN says whether the item can be commented on; without it the comment bar hides.
        if (!getIntent().getBooleanExtra(ConstantUtils.INTENT_BOOLEAN, true)) {
            // The extra defaults to true, so only an explicit false hides the bar.
            findViewById(R.id.layJournalismBottom).setVisibility(View.GONE);
        }
        presenter = new JournalismDetailsPresenter(this, this);
        // Scripts stay off, so the body renders as static HTML.
        webViewJournalismDetails.getSettings().setJavaScriptEnabled(false);
        // The service base URL lets relative links and image paths in the body resolve against the
        // server.
        webViewJournalismDetails.loadDataWithBaseURL(ServiceUrl.SERVICE_URL,
                Utils.setupWebContent(this, Utils.intItemContent(totalItem)), "text/html", "utf-8", null);
        // Selected only when isPraised is exactly "1"; any other value, null included, leaves the
        // button unselected.
        imgButtonJournalismLike.setSelected("1".equals(totalItem.getIsPraised()));
        // Reports the visit as soon as the page is set up, before any tap.
        presenter.obtainRecordUserBrowsingToRedis();
    }

    @Override
    public CharSequence getActivityTitle() {
        // Falls back to the app name when the item has no title, so the toolbar is never blank.
        return TextUtils.isEmpty(totalItem.getTitle()) ? getString(R.string.app_name) : totalItem.getTitle();
    }

    @Override
    public boolean isShowNavigationIcon() {
        return true;
    }

    @Override
    public void backEvent() {
        finish();
    }

    /**
     * One handler for the four tappable areas; a like tap only asks the presenter, and the button
     * changes when likeSuccess calls back.
     */
    @OnClick({R.id.imgButtonJournalismLike, R.id.imgButtonCommentNum, R.id.imgButtonShare, R.id.layCommentJournalism})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgButtonJournalismLike:
                presenter.obtainLike();
                break;
            case R.id.imgButtonCommentNum:
                // Hands the whole item on, so the comment list works from the same entity.
                startActivity(new Intent(this, CommentListActivity.class).putExtra(ConstantUtils.INTENT_ENTITY, totalItem));
                break;
            case R.id.imgButtonShare:
                showShareDialog();
                break;
            case R.id.layCommentJournalism:
                if (commentDialog == null) {
                    commentDialog = new CommentDialog(this);
                    commentDialog.setiCommentDialogCallBack(this);
                }
                commentDialog.show();
                break;
        }
    }

    /**
     * The share link carries the item's id as conId.
     */
    private void showShareDialog() {
        // Read once before the dialog opens and captured as final by the listener.
        final String conId = getTotalItemId();
        new AlertDialog.Builder(this)
                .setTitle(R.string.linAn_share_title)
                .setItems(R.array.share_platforms, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ShareUtils share = ShareUtils.getInstance();
                        String title = totalItem.getTitle();
                        String image = totalItem.getIcon_path();
                        // which is the row index in share_platforms: 0 calls shareQQ, 1
                        // shareQzone, 2 shareWechat and any other index shareWechatMoments, so the
                        // array order must match these branches.
                        if (which == 0) {
                            share.shareQQ(JournalismDetailsActivity.this, conId, title, image, "content");
                        } else if (which == 1) {
                            share.shareQzone(JournalismDetailsActivity.this, conId, title, image, "content");
                        } else if (which == 2) {
                            share.shareWechat(JournalismDetailsActivity.this, conId, title, image, "content");
                        } else {
                            share.shareWechatMoments(JournalismDetailsActivity.this, conId, title, image, "content");
                        }
                    }
                }).show();
    }

    @Override
    public String getTotalItemId() {
        return String.valueOf(totalItem.getId());
    }

    @Override
    public void submitSuccess() {
        // Reached only after a submit, which starts from the dialog, so the dialog already exists.
        commentDialog.dismiss();
    }

    @Override
    public void likeSuccess(String id) {
        // The id argument is not read; the button is only ever set selected here, never cleared.
        imgButtonJournalismLike.setSelected(true);
        showToast(getString(R.string.linAn_like_success));
    }

    @Override
    public void submitCheckNote(String checkNote) {
        // The dialog's text goes straight to the presenter; the dialog stays open until
        // submitSuccess or a cancel.
        presenter.obtainSubmitComment(checkNote);
    }

    @Override
    public void cancelCheckNote() {
        commentDialog.dismiss();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup passes to the presenter after the base class has run its own teardown.
        presenter.unDisposable();
    }
}
