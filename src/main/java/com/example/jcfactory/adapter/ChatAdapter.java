/*
 * Binds a list of chat messages from an IM SDK to RecyclerView rows, each drawn as either a sent
 * or a received bubble. A single row layout holds both halves. onBindViewHolder picks one half
 * from the message direction, then picks text, image, voice, location or a custom job-post card
 * from the content type. Clicks on avatars, pictures, voice, locations and post cards go to one
 * OnChatClickListener, which must be set before rows can be clicked. Pictures are decoded through
 * decodeBitmapFromFile, and images missing a local file are downloaded first.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.model.ChatPostModel;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each row's timestamp label is shown only when the row's message is more than intervalTime from
 * the row above it, so related messages sit under a single time header.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

	/**
	 * The constructor replaces this empty list with the caller's own list reference, so later
	 * changes to that list are seen here once the adapter is notified.
	 */
	private List<Message> mData = new ArrayList<>();
	private Context context;
	/**
	 * 5 * 60 * 1000 = 300000 ms, which is five minutes between two messages before a new time
	 * label appears.
	 */
	private long intervalTime = 5 * 60 * 1000;//聊天页显示时间的间隔 毫秒
	/**
	 * Creation time of the message in the row above the one being bound, set at the start of each
	 * bind. The absolute difference below compares the two. It is 0 for the first row, so that
	 * row always shows its time.
	 */
	private long chatTime;//判断两条消息是否转换时间

	/**
	 * Keeps the given list itself rather than a copy; getItemCount and binding read it directly.
	 */
	public ChatAdapter(List<Message> mData, Context context) {
		this.mData = mData;
		this.context = context;
	}

	/**
	 * The click handlers call this without a null check, so it must be set before any row can be
	 * clicked.
	 */
	private ChatAdapter.OnChatClickListener chatClickListener;

	public void setChatClickListener(OnChatClickListener chatClickListener) {
		this.chatClickListener = chatClickListener;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the row to itself; the parent is passed
		// only so the layout params are resolved.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_layout, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder view, final int position) {
		final Message message = mData.get(position);
		final UserInfo userInfo = message.getFromUser();
		final long messageTime = message.getCreateTime();
		// Read again on each bind, because rows may be bound in any order and the field shares no
		// state between rows.
		chatTime = position > 0 ? mData.get(position - 1).getCreateTime() : 0;

		// The direction enum is compared by its toString value, so only the exact lowercase names
		// match.
		if ("send".equals(message.getDirect().toString())) {//如果是发送消息
			// With no local avatar file the header is left as it was. The click passes a fixed
			// position of 0, not the row position.
			if (userInfo.getAvatarFile() != null) {
				CommonUtils.newInstance().setPicture(userInfo.getAvatarFile().getAbsolutePath(), view.sendHeader);
				view.sendHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						chatClickListener.headerClickListener(0,userInfo.getAvatarFile().getAbsolutePath());
					}
				});
			}

			// Both branches test the absolute gap against intervalTime. Example: the previous row
			// at 10:00:00 and this one at 10:06:00 gives 360000 > 300000, so the time is shown. A
			// gap of exactly 300000 hides it.
			if (messageTime < chatTime) {//判断显示时间
				if (chatTime -messageTime > intervalTime) {
					view.sendTime.setVisibility(View.VISIBLE);
					view.sendTime.setText(CommonUtils.newInstance().formatTimeString(messageTime));
				}else {
					view.sendTime.setVisibility(View.GONE);
				}
			}else {
				if (messageTime -chatTime > intervalTime) {
					view.sendTime.setVisibility(View.VISIBLE);
					view.sendTime.setText(CommonUtils.newInstance().formatTimeString(messageTime));
				}else {
					view.sendTime.setVisibility(View.GONE);
				}
			}

			// Only a successful or in-progress send hides the failure icon; every other status
			// shows it.
			String statusMessage = message.getStatus().toString();//按照状态显示发送给消息的状态图片
			if ("send_success".equals(statusMessage) || "send_going".equals(statusMessage)) {
				view.sendImageFail.setVisibility(View.GONE);
			} else {
				view.sendImageFail.setVisibility(View.VISIBLE);
			}

			// Only the sent half is shown; the received half stays hidden for the whole row.
			view.receiveRelative.setVisibility(View.GONE);
			view.sendRelative.setVisibility(View.VISIBLE);
			// Each case hides the four other content views, because a holder reused from another
			// content type would otherwise show stale content next to this one.
			switch (message.getContentType()) {
				case text:
					//处理文字消息
					view.sendWord.setVisibility(View.VISIBLE);
					view.sendPicture.setVisibility(View.GONE);
					view.sendVoiceLinear.setVisibility(View.GONE);
					view.sendLocationLinear.setVisibility(View.GONE);
					view.sendLinearPost.setVisibility(View.GONE);
					// The cast relies on the content type matching the content class the SDK
					// returns.
					TextContent textContent = (TextContent) message.getContent();
					view.sendWord.setText(textContent.getText());
					break;

				case image:
					//处理图片消息
					view.sendWord.setVisibility(View.GONE);
					view.sendPicture.setVisibility(View.VISIBLE);
					view.sendVoiceLinear.setVisibility(View.GONE);
					view.sendLocationLinear.setVisibility(View.GONE);
					view.sendLinearPost.setVisibility(View.GONE);
					final ImageContent imageContent = (ImageContent) message.getContent();
					String path = imageContent.getLocalPath();
					final String thumbPath = imageContent.getLocalThumbnailPath();
					// The picture is cleared first so a recycled holder does not show another
					// row's image while the download is running.
					if (TextUtils.isEmpty(path)) {//如果地址为空则下载原图，若下载失败则使用缩略图
						view.sendPicture.setImageDrawable(null);
						imageContent.downloadOriginImage(message, new DownloadCompletionCallback() {
							@Override
							public void onComplete(int i, String s, File file) {
								// 0 means the download succeeded. Any other code falls back to the
								// thumbnail path, which then becomes the stored local path too.
								// The picture is drawn only if the holder still shows this row.
								boolean current = view.getAdapterPosition() == position;
								if (i == 0) {
									if (current) {
										view.sendPicture.setImageBitmap(decodeBitmapFromFile(file.getAbsolutePath()));
									}
									imageContent.setLocalPath(file.getAbsolutePath());
								} else {
									if (current) {
										view.sendPicture.setImageBitmap(decodeBitmapFromFile(thumbPath));
									}
									imageContent.setLocalPath(thumbPath);
								}
							}
						});
					} else {//直接加载图片
						// Stores the existing path again and decodes it at once on the UI thread.
						imageContent.setLocalPath(path);
						view.sendPicture.setImageBitmap(decodeBitmapFromFile(path));
					}
					// The path is read when the click happens, not at bind time. After a download
					// it is the downloaded file or the thumbnail, and before the callback runs it
					// is still empty.
					view.sendPicture.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							chatClickListener.pictureClickListener(position, imageContent.getLocalPath());
						}
					});
					break;

				case voice:
					view.sendWord.setVisibility(View.GONE);
					view.sendPicture.setVisibility(View.GONE);
					view.sendVoiceLinear.setVisibility(View.VISIBLE);
					view.sendLocationLinear.setVisibility(View.GONE);
					view.sendLinearPost.setVisibility(View.GONE);
					// Resets the icon to one fixed frame on each bind, so an icon changed by the
					// voice click handler does not carry over to another row.
					view.sendVoiceImage.setImageResource(R.drawable.jmui_receive_3);

					VoiceContent voiceContent = (VoiceContent) message.getContent();
					String voicePath = voiceContent.getLocalPath();
					int duration = voiceContent.getDuration();//设置语音时长
					// The duration is shown as the bare number the SDK reports, with no unit.
					view.sendVoiceText.setText(duration + "");
					view.sendVoiceLinear.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The icon view itself is passed so the listener can change it while
							// the clip plays.
							chatClickListener.voiceClickListener(position, view.sendVoiceImage, message);
						}
					});
					break;

				case location:
					view.sendWord.setVisibility(View.GONE);
					view.sendPicture.setVisibility(View.GONE);
					view.sendVoiceLinear.setVisibility(View.GONE);
					view.sendLocationLinear.setVisibility(View.VISIBLE);
					view.sendLinearPost.setVisibility(View.GONE);

					final LocationContent locationContent = (LocationContent) message.getContent();
					final String address = locationContent.getAddress();
					view.sendLocationName.setText(address);
					// Longitude comes first, then latitude, joined by a comma; a point at
					// longitude 116.4 and latitude 39.9 gives "116.4,39.9" for the map image
					// request.
					String locationPath = locationContent.getLongitude() + "," + locationContent.getLatitude();
					CommonUtils.newInstance().setPicture(HttpUrl.getInstance().getMapPicture(locationPath, ""), R.drawable.circle_big_placeholder, view.sendLocationImage);
					view.sendLocationLinear.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The listener gets latitude first, then longitude, which is the
							// reverse of the map string above. Both are turned into strings by
							// concatenation.
							chatClickListener.locationClickListener(position, address, locationContent.getLatitude() + "", locationContent.getLongitude() + "");
						}
					});
					break;

				case custom:
					// The card is made visible before parsing and hidden again below if no model
					// is parsed.
					view.sendLinearPost.setVisibility(View.VISIBLE);

					view.sendWord.setVisibility(View.GONE);
					view.sendPicture.setVisibility(View.GONE);
					view.sendVoiceLinear.setVisibility(View.GONE);
					view.sendLocationLinear.setVisibility(View.GONE);

					CustomContent customContent = (CustomContent) message.getContent();
					// The post data arrives as a JSON string under the "postInfo" key of the
					// custom content's string values.
					Map<String, String> map = customContent.getAllStringValues();
					String stringData = map.get("postInfo");
					String type = map.get("type");

					Gson gson = new Gson();
					// Gson returns null when "postInfo" is absent. The card is then hidden.
					final ChatPostModel bean = gson.fromJson(stringData, ChatPostModel.class);

					if (bean != null) {
						CommonUtils.newInstance().setPicture(bean.getLogoImagePath(), R.drawable.circle_small_holder, view.sendPicturePost);
						view.sendNamePost.setText(bean.getPostName());
						// With a post money of 5000 and a wage type of 月, the label reads
						// "5000元/月".
						String money = bean.getPostMoney() + "元/" + bean.getWageType();
						view.sendSalaryPost.setText(money);
						view.sendCompanyPost.setText(bean.getCompanyShortName());
						view.sendAreaPost.setText(bean.getPostCity());

						// Any education text that contains 不限 is replaced by the fixed label 学历不限.
						// Empty text is shown as it is.
						if (!TextUtils.isEmpty(bean.getEduBackground()) && bean.getEduBackground().contains("不限")) {
							view.sendEducationPost.setText("学历不限");
						} else {
							view.sendEducationPost.setText(bean.getEduBackground());
						}

						// Same rule for work experience: any text containing 不限 becomes 经验不限.
						if (!TextUtils.isEmpty(bean.getWorkYear()) && bean.getWorkYear().contains("不限")) {
							view.sendWorkPost.setText("经验不限");
						} else {
							view.sendWorkPost.setText(bean.getWorkYear());
						}

						view.sendLinearPost.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Sent cards report through sendPostClickListener and received
								// cards through receivePostClickListener, so the caller can tell
								// the two apart.
								chatClickListener.sendPostClickListener(position, bean.getId(), bean.getPostFlag());
							}
						});

					} else {
						view.sendLinearPost.setVisibility(View.GONE);
					}
					break;

				default:
					// Unknown content types hide every content view on both halves. The sent
					// container set visible above stays visible, so the row shows only the header
					// and time.
					view.receiveWord.setVisibility(View.GONE);
					view.receivePicture.setVisibility(View.GONE);
					view.receiveVoiceLinear.setVisibility(View.GONE);
					view.receiveLinearPost.setVisibility(View.GONE);
					view.receiveLocationLinear.setVisibility(View.GONE);

					view.sendWord.setVisibility(View.GONE);
					view.sendPicture.setVisibility(View.GONE);
					view.sendVoiceLinear.setVisibility(View.GONE);
					view.sendLocationLinear.setVisibility(View.GONE);
					view.sendLinearPost.setVisibility(View.GONE);
					break;
			}

		} else if ("receive".equals(message.getDirect().toString())) {
			if (userInfo.getAvatarFile() != null) {
				CommonUtils.newInstance().setPicture(userInfo.getAvatarFile().getAbsolutePath(), view.receiveHeader);
				view.receiveHeader.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						chatClickListener.headerClickListener(0,userInfo.getAvatarFile().getAbsolutePath());
					}
				});
			}

			// Same absolute five-minute rule as the sent side, applied to the received time label.
			if (messageTime < chatTime) {
				if (chatTime -messageTime > intervalTime) {
					view.receiveTime.setVisibility(View.VISIBLE);
					view.receiveTime.setText(CommonUtils.newInstance().formatTimeString(messageTime));
				}else {
					view.receiveTime.setVisibility(View.GONE);
				}
			}else {
				if (messageTime -chatTime > intervalTime) {
					view.receiveTime.setVisibility(View.VISIBLE);
					view.receiveTime.setText(CommonUtils.newInstance().formatTimeString(messageTime));
				}else {
					view.receiveTime.setVisibility(View.GONE);
				}
			}

			// Only the received half is shown for this row.
			view.receiveRelative.setVisibility(View.VISIBLE);
			view.sendRelative.setVisibility(View.GONE);
			switch (message.getContentType()) {
				case text:
					view.receiveWord.setVisibility(View.VISIBLE);
					view.receivePicture.setVisibility(View.GONE);
					view.receiveVoiceLinear.setVisibility(View.GONE);
					view.receiveLinearPost.setVisibility(View.GONE);
					view.receiveLocationLinear.setVisibility(View.GONE);

					TextContent textContent = (TextContent) message.getContent();
					view.receiveWord.setText(textContent.getText());
					break;

				case image:
					//处理图片消息
					view.receiveWord.setVisibility(View.GONE);
					view.receivePicture.setVisibility(View.VISIBLE);
					view.receiveVoiceLinear.setVisibility(View.GONE);
					view.receiveLinearPost.setVisibility(View.GONE);
					view.receiveLocationLinear.setVisibility(View.GONE);

					final ImageContent imageContent = (ImageContent) message.getContent();
					String path = imageContent.getLocalPath();
					final String thumbPath = imageContent.getLocalThumbnailPath();
					if (TextUtils.isEmpty(path)) {//如果地址为空则下载原图，若下载失败则使用缩略图
						// Cleared before the download for the same reason as on the sent side, so
						// no stale bitmap stays visible in the meantime.
						view.receivePicture.setImageDrawable(null);
						imageContent.downloadOriginImage(message, new DownloadCompletionCallback() {
							@Override
							public void onComplete(int i, String s, File file) {
								// As on the sent side, a result code of 0 uses the downloaded
								// file, and any other code falls back to the thumbnail path. The
								// bitmap is drawn only if the holder still shows this row.
								boolean current = view.getAdapterPosition() == position;
								if (i == 0) {
									if (current) {
										view.receivePicture.setImageBitmap(decodeBitmapFromFile(file.getAbsolutePath()));
									}
									imageContent.setLocalPath(file.getAbsolutePath());
								} else {
									if (current) {
										view.receivePicture.setImageBitmap(decodeBitmapFromFile(thumbPath));
									}
									imageContent.setLocalPath(thumbPath);
								}
							}
						});
					} else {//直接加载图片
						imageContent.setLocalPath(path);
						view.receivePicture.setImageBitmap(decodeBitmapFromFile(path));
					}
					view.receivePicture.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Reads the path at click time, so it reflects whichever path the
							// download callback stored.
							chatClickListener.pictureClickListener(position, imageContent.getLocalPath());
						}
					});
					break;

				case voice:
					view.receiveWord.setVisibility(View.GONE);
					view.receivePicture.setVisibility(View.GONE);
					view.receiveVoiceLinear.setVisibility(View.VISIBLE);
					view.receiveLinearPost.setVisibility(View.GONE);
					view.receiveLocationLinear.setVisibility(View.GONE);
					// Reset on each bind so a recycled holder does not keep an icon left by an
					// earlier voice click.
					view.receiveVoiceImage.setImageResource(R.drawable.jmui_receive_3);

					VoiceContent voiceContent = (VoiceContent) message.getContent();
					String voicePath = voiceContent.getLocalPath();
					int duration = voiceContent.getDuration();//设置语音时长
					view.receiveVoiceText.setText(duration + "");
					view.receiveVoiceLinear.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							chatClickListener.voiceClickListener(position, view.receiveVoiceImage, message);
						}
					});
					break;

				case location:
					view.receiveWord.setVisibility(View.GONE);
					view.receivePicture.setVisibility(View.GONE);
					view.receiveVoiceLinear.setVisibility(View.GONE);
					view.receiveLocationLinear.setVisibility(View.VISIBLE);
					view.receiveLinearPost.setVisibility(View.GONE);

					final LocationContent locationContent = (LocationContent) message.getContent();
					final String address = locationContent.getAddress();
					view.receiveLocationName.setText(address);
					String locationPath = locationContent.getLongitude() + "," + locationContent.getLatitude();
					// The map image is built from the same longitude,latitude string as on the
					// sent side.
					CommonUtils.newInstance().setPicture(HttpUrl.getInstance().getMapPicture(locationPath, ""), R.drawable.circle_big_placeholder, view.receiveLocationImage);
					view.receiveLocationLinear.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							chatClickListener.locationClickListener(position, address, locationContent.getLatitude() + "", locationContent.getLongitude() + "");
						}
					});
					break;

				case custom:
					view.receiveLinearPost.setVisibility(View.VISIBLE);

					view.receiveWord.setVisibility(View.GONE);
					view.receivePicture.setVisibility(View.GONE);
					view.receiveVoiceLinear.setVisibility(View.GONE);
					view.receiveLocationLinear.setVisibility(View.GONE);

					CustomContent customContent = (CustomContent) message.getContent();
					Map<String, String> map = customContent.getAllStringValues();
					String stringData = map.get("postInfo");

					Gson gson = new Gson();
					// A missing "postInfo" value gives a null model here too, and the card is then
					// hidden.
					final ChatPostModel bean = gson.fromJson(stringData, ChatPostModel.class);

					if (bean != null) {
						CommonUtils.newInstance().setPicture(bean.getLogoImagePath(), R.drawable.circle_small_holder, view.receivePicturePost);
						view.receiveNamePost.setText(bean.getPostName());
						String money = bean.getPostMoney() + "元/" + bean.getWageType();
						view.receiveSalaryPost.setText(money);
						view.receiveCompanyPost.setText(bean.getCompanyShortName());
						view.receiveAreaPost.setText(bean.getPostCity());

						// Any education text containing 不限 becomes the fixed label 学历不限. Any other
						// value, empty or null included, is shown as it is.
						if (!TextUtils.isEmpty(bean.getEduBackground()) && bean.getEduBackground().contains("不限")) {
							view.receiveEducationPost.setText("学历不限");
						} else {
							view.receiveEducationPost.setText(bean.getEduBackground());
						}

						if (!TextUtils.isEmpty(bean.getWorkYear()) && bean.getWorkYear().contains("不限")) {
							view.receiveWorkPost.setText("经验不限");
						} else {
							view.receiveWorkPost.setText(bean.getWorkYear());
						}

						view.receiveLinearPost.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Reports the received card's post id and flag with the row
								// position.
								chatClickListener.receivePostClickListener(position, bean.getId() ,bean.getPostFlag());
							}
						});
					} else {
						view.receiveLinearPost.setVisibility(View.GONE);
					}
					break;
				default:
					// Only the receive content views are hidden; the received container stays
					// visible.
					view.receiveWord.setVisibility(View.GONE);
					view.receivePicture.setVisibility(View.GONE);
					view.receiveVoiceLinear.setVisibility(View.GONE);
					view.receiveLinearPost.setVisibility(View.GONE);
					view.receiveLocationLinear.setVisibility(View.GONE);
					break;
			}
		}
	}

	@Override
	public int getItemCount() {
		// The count follows the shared list, so the caller must notify the adapter after changing
		// it.
		return mData.size();
	}

	/**
	 * 调整图片的大小
	 * @param pathName
	 * @return
	 */
	public Bitmap decodeBitmapFromFile(String pathName) {
		// The target box is 250 by 350 pixels; the sample size is picked against these two values.
		int reqWidth = 250;
		int reqHeight = 350;
		// 首先不加载图片, 仅获取图片尺寸
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, this call returns no bitmap and only fills outWidth and
		// outHeight. For an unreadable file both are -1, no scaling is chosen, and the final
		// decode returns null, which clears the ImageView.
		BitmapFactory.decodeFile(pathName, options);
		// 计算压缩比例, inSampleSize 表示缩放压缩的比例, 值为2表示压缩为原来的 1/2
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		// Takes the smaller of the two rounded ratios. A 1000x1400 image gives round(4.0) and
		// round(4.0), so 4. A 600x400 image gives round(2.4)=2 and round(1.14)=1, so 1. A 100x400
		// image gives 0, which BitmapFactory treats as 1.
		if (height > reqHeight || width > reqWidth) {
			int widthRadio = Math.round(width * 1.0f / reqWidth);
			int heightRadio = Math.round(height * 1.0f / reqHeight);
			inSampleSize = Math.min(widthRadio, heightRadio);
		}
		options.inSampleSize = inSampleSize;
		// This must be cleared before the second decode, or that call would again return no
		// bitmap.
		options.inJustDecodeBounds = false;

		// Decodes the pixels at the chosen sample size, which BitmapFactory may round down to a
		// power of two.
		return BitmapFactory.decodeFile(pathName, options);
	}

	/**
	 * Holds both bubble halves of one row, since the single layout has both sent and received
	 * views and binding shows one of them.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		RelativeLayout receiveRelative;
		TextView receiveTime;
		ImageView receiveHeader;
		TextView receiveWord;
		ImageView receivePicture;

		LinearLayout receiveVoiceLinear;
		TextView receiveVoiceText;
		ImageView receiveVoiceImage;

		LinearLayout receiveLocationLinear;
		TextView receiveLocationName;
		ImageView receiveLocationImage;

		LinearLayout receiveLinearPost;
		ImageView receivePicturePost;
		TextView receiveNamePost;
		TextView receiveSalaryPost;
		TextView receiveCompanyPost;
		TextView receiveAreaPost;
		TextView receiveEducationPost;
		TextView receiveWorkPost;

		RelativeLayout sendRelative;
		TextView sendTime;
		ImageView sendHeader;
		TextView sendWord;
		ImageView sendPicture;

		LinearLayout sendVoiceLinear;
		TextView sendVoiceText;
		ImageView sendVoiceImage;

		LinearLayout sendLocationLinear;
		TextView sendLocationName;
		ImageView sendLocationImage;
		/**
		 * Failure marker that exists only on the sent side; its visibility follows the message
		 * status.
		 */
		ImageView sendImageFail;

		LinearLayout sendLinearPost;
		ImageView sendPicturePost;
		TextView sendNamePost;
		TextView sendSalaryPost;
		TextView sendCompanyPost;
		TextView sendAreaPost;
		TextView sendEducationPost;
		TextView sendWorkPost;



		/**
		 * Looks up every view once per holder, so binding never searches the layout again.
		 */
		public ViewHolder(View itemView) {
			super(itemView);

			receiveRelative = itemView.findViewById(R.id.itemChat_receive_relativeAll);
			receiveTime = itemView.findViewById(R.id.itemChat_receive_time);
			receiveHeader = itemView.findViewById(R.id.itemChat_receive_header);
			receiveWord = itemView.findViewById(R.id.itemChat_receive_word);
			receivePicture = itemView.findViewById(R.id.itemChat_receive_picture);

			receiveVoiceLinear = itemView.findViewById(R.id.itemChat_receive_voice_linear);
			receiveVoiceText = itemView.findViewById(R.id.itemChat_receive_voice_text);
			receiveVoiceImage = itemView.findViewById(R.id.itemChat_receive_voice_image);

			receiveLocationLinear = itemView.findViewById(R.id.itemChat_receive_locationLinear);
			receiveLocationName = itemView.findViewById(R.id.itemChat_receive_locationName);
			receiveLocationImage = itemView.findViewById(R.id.itemChat_receive_location);

			receiveLinearPost = itemView.findViewById(R.id.itemChat_receive_linearPost);
			receivePicturePost = itemView.findViewById(R.id.itemChat_receive_PicturePost);
			receiveNamePost = itemView.findViewById(R.id.itemChat_receive_namePost);
			receiveSalaryPost = itemView.findViewById(R.id.itemChat_receive_salaryPost);
			receiveCompanyPost = itemView.findViewById(R.id.itemChat_receive_companyPost);
			receiveAreaPost = itemView.findViewById(R.id.itemChat_receive_areaPost);
			receiveEducationPost = itemView.findViewById(R.id.itemChat_receive_educationPost);
			receiveWorkPost = itemView.findViewById(R.id.itemChat_receive_workPost);

			sendRelative = itemView.findViewById(R.id.itemChat_send_relativeAll);
			sendTime = itemView.findViewById(R.id.itemChat_send_time);
			sendHeader = itemView.findViewById(R.id.itemChat_send_header);
			sendWord = itemView.findViewById(R.id.itemChat_send_word);
			sendPicture = itemView.findViewById(R.id.itemChat_send_picture);

			sendVoiceLinear = itemView.findViewById(R.id.itemChat_send_voice_linear);
			sendVoiceText = itemView.findViewById(R.id.itemChat_send_voice_text);
			sendVoiceImage = itemView.findViewById(R.id.itemChat_send_voice_image);

			sendLocationLinear = itemView.findViewById(R.id.itemChat_send_locationLinear);
			sendLocationName = itemView.findViewById(R.id.itemChat_send_locationName);
			sendLocationImage = itemView.findViewById(R.id.itemChat_send_location);
			sendImageFail = itemView.findViewById(R.id.itemChat_send_imageFail);

			sendLinearPost = itemView.findViewById(R.id.itemChat_send_linearPost);
			sendPicturePost = itemView.findViewById(R.id.itemChat_send_PicturePost);
			sendNamePost = itemView.findViewById(R.id.itemChat_send_namePost);
			sendSalaryPost = itemView.findViewById(R.id.itemChat_send_salaryPost);
			sendCompanyPost = itemView.findViewById(R.id.itemChat_send_companyPost);
			sendAreaPost = itemView.findViewById(R.id.itemChat_send_areaPost);
			sendEducationPost = itemView.findViewById(R.id.itemChat_send_educationPost);
			sendWorkPost = itemView.findViewById(R.id.itemChat_send_workPost);

		}
	}

	/**
	 * Carries every click from the rows out of the adapter. The positions passed are the bind
	 * positions captured in each handler, except for header clicks.
	 */
	public interface OnChatClickListener {
		/**
		 * Receives the post id and flag parsed from the sent card's JSON.
		 */
		void sendPostClickListener(int position,String postId,String postFlag);

		void receivePostClickListener(int position,String postId,String postFlag);

		/**
		 * picturePath is whatever the image content holds at click time, and stays empty until a
		 * pending download has finished.
		 */
		void pictureClickListener(int position, String picturePath);

		/**
		 * lat and lon are the coordinates turned into strings by concatenation, latitude first.
		 */
		void locationClickListener(int position, String address, String lat, String lon);

		/**
		 * message is the full SDK message, so the listener can read the voice content itself.
		 */
		void voiceClickListener(int position, ImageView voiceImage, Message message);

		/**
		 * Called with position 0 from both avatar handlers, so position does not identify the row.
		 */
		void headerClickListener(int position,String avatarPath);
	}

}
