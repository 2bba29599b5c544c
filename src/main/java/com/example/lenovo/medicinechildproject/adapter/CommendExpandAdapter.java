/*
 * Backs an expandable list where each group is a user's comment and its children are the replies
 * in that comment's msg list. Group views show head picture, nickname, date and content. Child
 * views prefix and color a reply by its type, and a platform reply calls the OnReplayClick
 * listener with true when tapped. addTheReplyData appends a reply to a group, creating the reply
 * list if the group has none, and then refreshes so the new child count is read again.
 */
package com.example.lenovo.medicinechildproject.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.example.lenovo.medicinechildproject.R;
import com.example.lenovo.medicinechildproject.bean.CommentDetailBean;
import com.example.lenovo.medicinechildproject.utils.CircleImageView;
import com.example.lenovo.medicinechildproject.utils.ControlUtil;
import com.example.lenovo.medicinechildproject.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class CommendExpandAdapter extends BaseExpandableListAdapter {
    /**
     * Set through setOnReplayClick; it must be present before a platform reply is tapped, since
     * the tap calls it directly.
     */
    public OnReplayClick onReplayClick;
    private Context context;
    private List<CommentDetailBean.DataBean.UserBean> commentBeanList;
    public CommendExpandAdapter(Context context, List<CommentDetailBean.DataBean.UserBean> commentBeanList) {
        this.context = context;
        this.commentBeanList = commentBeanList;
    }
    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose msg list is null has 0 children; otherwise the list size is returned,
        // which is also 0 for an empty list.
        if(commentBeanList.get(groupPosition).getMsg()==null){
            return 0;
        }else {
            return commentBeanList.get(groupPosition).getMsg().size()>0?commentBeanList.get(groupPosition).getMsg().size():0;
        }
    }
    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Reads the reply straight from the group's msg list.
        return commentBeanList.get(groupPosition).getMsg().get(childPosition);
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs the group and child positions into one long id using the helper from
        // BaseExpandableListAdapter.
        return getCombinedChildId(groupPosition,childPosition);
    }
    @Override
    public boolean hasStableIds() {
        return true;
    }
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder=null;
        // Reuses a recycled row by taking its holder from the tag; a new row is inflated and
        // tagged once.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.expandparent_view,parent,false);
            holder=new GroupHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (GroupHolder) convertView.getTag();
        }
        // The group row is filled from the comment at groupPosition through the shared helper
        // classes.
        GlideUtils.getInstance().shop(commentBeanList.get(groupPosition).getHead_pic(),holder.headPic,context);
        ControlUtil.setControlText(holder.name,commentBeanList.get(groupPosition).getNickName());
        ControlUtil.setControlText(holder.time,commentBeanList.get(groupPosition).getPubdate());
        ControlUtil.setControlText(holder.describe,commentBeanList.get(groupPosition).getContent());

        return convertView;
    }
    @Override
    public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder=null;
        if(convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.expandchild,parent,false);
            holder=new ChildHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ChildHolder) convertView.getTag();
        }
        // Type 2 is the user's own reply, shown with the "我的回复: " prefix in dark gray; type 3 is a
        // platform reply with its own prefix in coral and a tap listener; other types get no new
        // text in this method.
        if(ObjectUtils.equals(commentBeanList.get(groupPosition).getMsg().get(childPosition).getInt_type(),2)){
            ControlUtil.setControlText(holder.child_content,"我的回复: "+commentBeanList.get(groupPosition).getMsg().get(childPosition).getContent());
            holder.child_content.setTextColor(Color.parseColor("#333333"));
        }else if(ObjectUtils.equals(commentBeanList.get(groupPosition).getMsg().get(childPosition).getInt_type(),3)){
            ControlUtil.setControlText(holder.child_content,"平台回复:"+commentBeanList.get(groupPosition).getMsg().get(childPosition).getContent());
            holder.child_content.setTextColor(Color.parseColor("#FF6F61"));
            holder.child_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tells the listener a reply was asked for by passing true.
                    onReplayClick.onplayClick(true);
                }
            });
        }
       return convertView;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected, so taps on them are handled only by the listener set on the
        // text view.
        return false;
    }
    public class GroupHolder{
        private final CircleImageView headPic;
        private final TextView name;
        private final TextView time;
        private final TextView describe;

        public GroupHolder(View view){
            headPic=view.findViewById(R.id.expand_parent_headpic);
            name=view.findViewById(R.id.expand_parent_name);
            time=view.findViewById(R.id.expand_parent_time);
            describe=view.findViewById(R.id.comment_item_content);
        }
    }
    public class ChildHolder{
        private final TextView child_content;
        public ChildHolder(View view){
            this.child_content=view.findViewById(R.id.reply_child_content);
        }
    }
    public interface  OnReplayClick{
        void onplayClick(boolean reply);
    }
    public void setOnReplayClick(OnReplayClick onReplayClick){
        this.onReplayClick=onReplayClick;
    }
    /*添加修改后的回复问题*/
    public void addTheReplyData(CommentDetailBean.DataBean.UserBean.MsgBean replayData, int groupPosition){
        // A null reply is rejected with IllegalArgumentException before any list is touched; an
        // out-of-range groupPosition would fail in List.get.
        if(replayData==null){
            throw new IllegalArgumentException("回复数据为空!");
        }
        // An existing reply list gets the new reply at its end, and the content and new size are
        // logged.
        if(commentBeanList.get(groupPosition).getMsg()!=null){
            commentBeanList.get(groupPosition).getMsg().add(replayData);
            LogUtils.a(replayData.getContent());
            LogUtils.a(commentBeanList.get(groupPosition).getMsg().size());
        }else {
            // A group with no list gets a fresh one holding just this reply, so getChildrenCount
            // then returns 1.
            List<CommentDetailBean.DataBean.UserBean.MsgBean> msgBeanList=new ArrayList<>();
            msgBeanList.add(replayData);
            commentBeanList.get(groupPosition).setMsg(msgBeanList);
        }
        // Refreshes all views so the expandable list reads the new child count and shows the added
        // reply.
        notifyDataSetChanged();
    }
}
