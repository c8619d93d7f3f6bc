/*
 * A bottom-anchored dialog for typing a comment. The private constructor inflates the comment
 * layout, binds its three views, adds a text watcher and hands the root to the parent dialog.
 * onCreate then stretches the window to the full display width. Clicks on cancel or submit go to
 * an ICommentDialogCallBack, which must be set through setiCommentDialogCallBack before either
 * button is tapped.
 */
package com.yl.hezhuangping.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yl.hezhuangping.R;
import com.yl.hezhuangping.utils.ToastUtil;

/**
 * @ClassName CommentDialog
 */
public class CommentDialog extends CommonDialog {
    @BindView(R.id.tv_cancelComment)
    TextView mCancelCheckNote;
    @BindView(R.id.tv_submitComment)
    TextView mSubmitCheckNote;
    @BindView(R.id.et_comment)
    EditText mEtCheckNote;
    private Context context;
    private ICommentDialogCallBack iCommentDialogCallBack;

    @SuppressLint("InflateParams")
    private CommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The layout is inflated with no parent view. Binding must happen before initViewListener,
        // because that method reads mEtCheckNote.
        View root = getLayoutInflater().inflate(R.layout.dialog_comment, null);
        ButterKnife.bind(this, root);
        initViewListener();
        setContent(root, 0);

    }

    public CommentDialog(Context context) {
        this(context, R.style.dialog_bottom);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width equals the display's width in pixels, for example 1080 on a 1080-pixel-wide
        // screen, so the bottom dialog spans edge to edge.
        lp.width = display.getWidth();
        getWindow().setAttributes(lp);

    }

    private void initViewListener() {
        mEtCheckNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This checks the untrimmed text, so a field holding only spaces shows the orange
                // look even though submit will reject it after trimming.
                if (TextUtils.isEmpty(s.toString())) {
                    mSubmitCheckNote.setBackgroundResource(R.drawable.text_view_border_light_gray);
                } else {
                    mSubmitCheckNote.setBackgroundResource(R.drawable.text_view_border_orange);
                }
            }
        });
    }

    @OnClick({R.id.tv_cancelComment, R.id.tv_submitComment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancelComment:
                // Only the callback runs here; the dialog does not dismiss itself.
                iCommentDialogCallBack.cancelCheckNote();
                break;
            case R.id.tv_submitComment:
                // The text is trimmed before the check, so input of only spaces counts as empty
                // and shows the toast instead of reaching the callback.
                String content = mEtCheckNote.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(context, "请填写评论");
                } else {
                    iCommentDialogCallBack.submitCheckNote(content);
                    // Clearing the field fires afterTextChanged with empty text, which sets the
                    // submit button back to the gray border.
                    mEtCheckNote.setText("");
                }
                break;
            default:
                break;
        }
    }

    public void setiCommentDialogCallBack(ICommentDialogCallBack iCommentDialogCallBack) {
        this.iCommentDialogCallBack = iCommentDialogCallBack;
    }

    public interface ICommentDialogCallBack {

        void submitCheckNote(String checkNote);

        void cancelCheckNote();

    }
}
