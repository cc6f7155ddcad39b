package com.example.jcfactory.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.model.Conversation;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.TeachBaseAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Binds one JPush IM conversation row: avatar, unread badge, title, latest-message preview and
 * time.
 */
public class ConversationIMAdapter extends TeachBaseAdapter<Conversation>{

    public ConversationIMAdapter(Context mContext, List<Conversation> mList, int res_layout) {
        super(mContext, mList, res_layout);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, Conversation conversation, int position) {

        ImageView mImageHeader = (ImageView) viewHolder.getView(R.id.conversation_header_im);
        if (conversation.getAvatarFile() != null) {
            CommonUtils.newInstance().setPicture(conversation.getAvatarFile().getAbsolutePath(),mImageHeader);
        }else {
            CommonUtils.newInstance().setPicture("",mImageHeader);
        }

        TextView mTextUnRead = (TextView) viewHolder.getView(R.id.show_chat_count);
        int unReadMsgCount = conversation.getUnReadMsgCnt();
        // The badge is hidden for counts of 0 or less. Above 99 it is capped, e.g. 150 shows "99+"
        // while 99 shows "99".
        if (unReadMsgCount > 0) {
            mTextUnRead.setVisibility(View.VISIBLE);
            if (unReadMsgCount > 99) {
                mTextUnRead.setText("99+");
            }else {
                // Appending "" makes the int count text so setText does not treat it as a resource
                // id.
                mTextUnRead.setText(unReadMsgCount+"");
            }
        }else {
            mTextUnRead.setVisibility(View.GONE);
        }

        TextView mTextName = (TextView) viewHolder.getView(R.id.conversation_name_im);
        mTextName.setText(conversation.getTitle());

        // Status stays "" when there is no latest message, which sends the row to the type-based
        // preview below.
        String status = "";
        if (conversation.getLatestMessage() != null) {
            status = conversation.getLatestMessage().getStatus().toString();
        }
        // A latest message still in "created" or "send_fail" status shows an empty preview instead
        // of its content. Both strings are compared against the status enum's toString().
        if ("created".equals(status) || "send_fail".equals(status)) {
            TextView mTextNewContent = (TextView) viewHolder.getView(R.id.conversation_content_im);
            mTextNewContent.setText("");
        } else {
            // Media types show a fixed label, and custom messages are always shown as job
            // information. Types not listed set no text here.
            switch (conversation.getLatestType()) {
                case text:
                    TextView mTextNewContent1 = (TextView) viewHolder.getView(R.id.conversation_content_im);
                    mTextNewContent1.setText(conversation.getLatestText());
                    break;
                case image:
                    TextView mTextNewContent2 = (TextView) viewHolder.getView(R.id.conversation_content_im);
                    mTextNewContent2.setText("[图片]");
                    break;
                case voice:
                    TextView mTextNewContent3 = (TextView) viewHolder.getView(R.id.conversation_content_im);
                    mTextNewContent3.setText("[语音]");
                    break;
                case prompt:
                    TextView mTextNewContent4 = (TextView) viewHolder.getView(R.id.conversation_content_im);
                    mTextNewContent4.setText(conversation.getLatestText());
                    break;
                case custom:
                    TextView mTextNewContent5 = (TextView) viewHolder.getView(R.id.conversation_content_im);
                    mTextNewContent5.setText("[职位信息]");
                    break;
                case location:
                    TextView mTextNewContent6 = (TextView) viewHolder.getView(R.id.conversation_content_im);
                    mTextNewContent6.setText("[位置信息]");
                    break;
            }
        }

        // Days are compared as yyyy-MM-dd strings in the default time zone. The same calendar day
        // shows hours and minutes. Any other day shows only a weekday, so messages seven days
        // apart both show e.g. 周五.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleChat = new SimpleDateFormat("yyyy-MM-dd");
        String dateNow = simpleChat.format(conversation.getLastMsgDate());
        String dateToday = simpleChat.format(date);
        String newTime = "";
        if (!dateNow.equals(dateToday)) {
            String [] str =dateNow.split("-");
            String date1=CaculateWeekDay(str[0], str[1], str[2]);//周期 此处参数为YYYY-MM-dd格式
            newTime = date1;
        }else {//当天的消息显示时分
            // HH is the 24-hour clock, e.g. 14:05 rather than 2:05.
            SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
            newTime = sdf.format(conversation.getLastMsgDate());
        }

        TextView mTextTime = (TextView) viewHolder.getView(R.id.conversation_time_im);
        mTextTime.setText(newTime);

    }

    //计算星期
    public String CaculateWeekDay(String year, String month, String day) {
        // The parts are joined back into yyyy-MM-dd and parsed, so they must be the pieces of such
        // a string.
        String week = "";
        String dateString = year + "-" + month + "-" + day;

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Both branches give DAY_OF_WEEK
        // minus one, e.g. Wednesday 4 becomes 3 and shows 周三.
        int weedayInt = (cal.get(Calendar.DAY_OF_WEEK) == 1) ? 0 : cal.get(Calendar.DAY_OF_WEEK) - 1;
        switch (weedayInt) {
            case 0:
                week = "周日";
                break;
            case 1:
                week = "周一";
                break;
            case 2:
                week = "周二";
                break;
            case 3:
                week = "周三";
                break;
            case 4:
                week = "周四";
                break;
            case 5:
                week = "周五";
                break;
            case 6:
                week = "周六";
                break;
        }

        return week;
    }

}
