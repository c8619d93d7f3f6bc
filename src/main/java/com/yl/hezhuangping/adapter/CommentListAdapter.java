/*
 * Renders comment rows with one fixed layout. Each row gets a display name, a circular avatar, a
 * relative comment time and the comment text, and the source label is always hidden. The name is
 * chosen in order of preference from nickname, name and phone, with an anonymous label when all of
 * them are empty.
 */
package com.yl.hezhuangping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.yl.hezhuangping.R;
import com.yl.hezhuangping.data.entity.CommentEntity;
import com.yl.hezhuangping.http.ServiceUrl;
import com.yl.hezhuangping.manager.PicassoCircleTransform;
import com.yl.hezhuangping.utils.DateUtils;

import xyz.zpayh.adapter.BaseAdapter;
import xyz.zpayh.adapter.BaseViewHolder;

/**
 * 评论Adapter
 */
public class CommentListAdapter extends BaseAdapter<CommentEntity> {

    private Context context;

    public CommentListAdapter(Context context){
        this.context=context;
    }
    @Override
    public int getLayoutRes(int viewType) {
        // Every row uses the same layout whatever viewType is.
        return R.layout.item_comment_list;
    }

    @Override
    public void convert(BaseViewHolder holder, CommentEntity commentEntity, int position) {
        ImageView ivCommentUserImg=holder.find(R.id.ivCommentUserImg);/*评论用户头像*/
        TextView tvCommentUserName=holder.find(R.id.tvCommentUserName); /*评论用户名*/
        TextView tvCommentTime=holder.find(R.id.tvCommentTime);/*评论时间*/
        TextView tvCommentContent=holder.find(R.id.tvCommentContent); /*评论内容*/
        TextView tvCommentSource=holder.find(R.id.tvCommentSource);/*评论来源*/
        /**设置用户名*/
        String name = commentEntity.getName();
        String nickName = commentEntity.getNickName();
        String phone = commentEntity.getPhone();
        // A nickname always wins; the phone is used only when both nickname and name are empty.
        // For example, nickname "" with name "Li" shows "Li", and all three empty shows the
        // anonymous label.
        if (!TextUtils.isEmpty(nickName)) {
            name = nickName;
        }else if(TextUtils.isEmpty(name)){
            if(!TextUtils.isEmpty(phone)){
                name=phone;
            }else{
                name="匿名";
            }
        }
        /**设置头像*/
        String photo=commentEntity.getPhoto();
        // An empty photo is swapped for ServiceUrl.SERVICE_URL because Picasso rejects an empty
        // path; if a load fails, the default avatar is drawn through the circle transform.
        Picasso.with(context).load(TextUtils.isEmpty(photo) ? ServiceUrl.SERVICE_URL : photo)
                .error(R.mipmap.ic_user_avatar_default).transform(new PicassoCircleTransform()).into(ivCommentUserImg);
        tvCommentUserName.setText(name); /**设置用户*/
        tvCommentTime.setText(DateUtils.friendlyTime(commentEntity.getTime())); /**设置评论时间*/
        tvCommentContent.setText(commentEntity.getComment());/**设置评论内容*/
        // Hidden on every row, so whatever the layout shows here never appears.
        tvCommentSource.setVisibility(View.GONE);
    }

    @Override
    public void bind(BaseViewHolder holder, int position) {

    }

}
