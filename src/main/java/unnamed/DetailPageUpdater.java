/*
 * Fills the post detail page from one DetailData result and sets the page's tap handlers; because
 * it touches views, it must run on the UI thread. The post block is filled first: the author's
 * avatar and name, the text segments, then either the post's own image or a retweet block, then
 * the time and the counts. Next, the list type stored on the page decides whether forwards or
 * comments fill the list. Last, the forward, comment and share buttons get listeners. A null
 * detail leaves the page unchanged.
 */
package unnamed;

import android.view.View;

import cn.zhui.client75043.BaseActivity;
import cn.zhui.client75043.R;
import cn.zhui.client75043.view.WeiboDetailPageView;

public final class DetailPageUpdater implements Runnable {
	final DetailData detail;
	final BaseActivity activity;
	final WeiboDetailPageView view;
	
	public DetailPageUpdater(WeiboDetailPageView view, DetailData detail, BaseActivity activity){
		this.view = view;
		this.detail = detail;
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		if(detail != null){
			if(detail.weibo != null){
				WeiboEntry weibo = detail.weibo;
				if(weibo.user != null){
					// The avatar is requested at 48dp in both dimensions, both for the image URL
					// and for the load itself, and a tap on it is handled by an
					// AvatarClickListener holding this post.
					if(!weibo.user.avatarUrl.equals("")){
						int avatarWidth = DensityUtil.dipToPx(activity, 48f);
						WeiboDetailPageView.getActivity(view).imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, weibo.user.avatarUrl, avatarWidth,
								avatarWidth), WeiboDetailPageView.getAvatarView(view), WeiboDetailPageView.getActivity(view).defaultImage, avatarWidth, avatarWidth, null, 0);
						WeiboDetailPageView.getAvatarView(view).setOnClickListener(new AvatarClickListener(this, weibo));
					}
					if(!weibo.user.name.equals("")){
						WeiboDetailPageView.getNameView(view).setText(weibo.user.name);
						WeiboDetailPageView.getNameView(view).setOnClickListener(new AvatarClickListener(this, weibo));
					}
					// Text segments are drawn inside the user check, so a post without a user
					// shows no text here.
					if(weibo.segments != null && weibo.segments.size() != 0){
						WeiboDetailPageView.showContent(view, weibo.segments, WeiboDetailPageView.getContentLayout(view));
					}
				}
				// The post's own image takes precedence over a retweet: with a non-empty image
				// URL, the retweet block is hidden even if a retweet exists.
				if(weibo.image != null && !weibo.image.url.equals("")){
					WeiboDetailPageView.getContentImageView(view).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getRetweetLayout(view).setVisibility(View.GONE);
					int imageWidth = DensityUtil.dipToPx(activity, 150f);
					WeiboDetailPageView.getActivity(view).imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, weibo.image.url, imageWidth,
							imageWidth), WeiboDetailPageView.getContentImageView(view), WeiboDetailPageView.getActivity(view).defaultImage, imageWidth, imageWidth, null, 0);
					WeiboDetailPageView.getContentImageView(view).setOnClickListener(new ExtraImageClickListener(this, weibo));
				}else{
					// With no image, the retweet decides the layout: no retweet hides both blocks,
					// while a retweet shows its block and hides the image view.
					if(weibo.retweet == null){
						WeiboDetailPageView.getRetweetLayout(view).setVisibility(View.GONE);
						WeiboDetailPageView.getContentImageView(view).setVisibility(View.GONE);
					}else{
						WeiboDetailPageView.getRetweetLayout(view).setVisibility(View.VISIBLE);
						WeiboDetailPageView.getContentImageView(view).setVisibility(View.GONE);
						if(weibo.retweet != null){
							WeiboEntry extraWeibo = weibo.retweet;
							// Each retweet part is hidden when it is empty rather than left with
							// old content: the name, the text and the image each have their own
							// GONE branch.
							if(!extraWeibo.user.name.equals("")){
								WeiboDetailPageView.getRetweetNameView(view).setVisibility(View.VISIBLE);
								WeiboDetailPageView.getRetweetNameView(view).setText(extraWeibo.user.name);
								WeiboDetailPageView.getRetweetNameView(view).setOnClickListener(new AvatarClickListener(this, extraWeibo));
							}else{
								WeiboDetailPageView.getRetweetNameView(view).setVisibility(View.GONE);
							}
							if(extraWeibo.segments != null && extraWeibo.segments.size() != 0){
								WeiboDetailPageView.getRetweetContentLayout(view).setVisibility(View.VISIBLE);
								WeiboDetailPageView.showContent(view, extraWeibo.segments, WeiboDetailPageView.getRetweetContentLayout(view));
							}else{
								WeiboDetailPageView.getRetweetContentLayout(view).setVisibility(View.GONE);
							}
							if(extraWeibo.image != null && !extraWeibo.image.url.equals("")){
								WeiboDetailPageView.getRetweetImageView(view).setVisibility(View.VISIBLE);
								int imageWidth = DensityUtil.dipToPx(activity, 150f);
								WeiboDetailPageView.getActivity(view).imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, extraWeibo.image.url, imageWidth,
										imageWidth), WeiboDetailPageView.getRetweetImageView(view), WeiboDetailPageView.getActivity(view).defaultImage, imageWidth, imageWidth, null, 0);
								WeiboDetailPageView.getRetweetImageView(view).setOnClickListener(new ExtraImageClickListener(this, extraWeibo));
							}else{
								WeiboDetailPageView.getRetweetImageView(view).setVisibility(View.GONE);
							}
							// The retweet counts put a ":" between label and number, as the post counts
							// below do.
							WeiboDetailPageView.getRetweetForwardCountView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.page_weibo_entry_forward_count_text) + ":" + extraWeibo.forwardCount);
							WeiboDetailPageView.getRetweetCommentCountView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.page_weibo_entry_comment_count_text) + ":" + extraWeibo.commentCount);
						}
					}
				}
				// An empty time string leaves whatever the time view already shows.
				if(!weibo.time.equals("")){
					WeiboDetailPageView.getTimeView(view).setText(weibo.time);
				}
				// The comment count is written even when it is zero, and the forward count view
				// below is also tinted blue.
				WeiboDetailPageView.getCommentCountView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.page_weibo_entry_comment_count_text)+":"+weibo.commentCount);
				WeiboDetailPageView.getCommentCountView(view).setOnClickListener(new AuthorClickListener(this));
				WeiboDetailPageView.getForwardCountView(view).setTextColor(view.getResources().getColor(R.color.blue));
				WeiboDetailPageView.getForwardCountView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.page_weibo_entry_forward_count_text)+":"+weibo.forwardCount);
				WeiboDetailPageView.getForwardCountView(view).setOnClickListener(new CountClickListener(this));
			}
			// Only list types 1 and 2 fill the list; any other value, or a null or empty list,
			// leaves the list view's adapter as it was.
			int detailType = WeiboDetailPageView.getListType(view);
			switch(detailType)
	        {
		        case 1://转发列表
	                //加入转发度器
		        	if(detail.forwards != null && detail.forwards.items.size() > 0){
		        		WeiboDetailPageView.setForwardAdapter(view, new WeiboEntryAdapter(view, activity, detail.forwards.items));
		        		// When the result has a next page, a LoadingItem with the load-more text
		        		// is appended as the last row.
		        		if(detail.forwards.nextPage != null){
		        			WeiboDetailPageView.getForwardAdapter(view).items.add(new LoadingItem(WeiboDetailPageView.getActivity(view).getString(R.string.page_load_more_button_text)));
		        		}
		        		WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getForwardAdapter(view));
		        		// The height is computed only after the adapter is set, because it is
		        		// measured from those rows.
		        		view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(view));
		        	}
	        	break;
		        case 2://评论列表
		            //现在加入评论适配器
		            if(detail.comments != null && detail.comments.items.size() > 0){
		            	WeiboDetailPageView.setCommentAdapter(view, new WeiboEntryAdapter(view, activity, detail.comments.items));
		            	if(detail.comments.nextPage != null){
		            		WeiboDetailPageView.getCommentAdapter(view).items.add(new LoadingItem(WeiboDetailPageView.getActivity(view).getString(R.string.page_load_more_button_text)));
		            		// The comment branch also stores its next page on the view; the
		            		// forward branch does not.
		            		WeiboDetailPageView.setCommentNextPage(view, detail.comments.nextPage);
		            	}
		            	WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getCommentAdapter(view));
		            	view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(view));
		            }
	                break;
	        }
			// The forward and comment buttons get listeners only when the detail carries the
			// matching action; the share button always gets one.
			if(detail.forwardAction != null){
				WeiboDetailPageView.getForwardButton(view).setOnClickListener(new ForwardClickListener(this));
			}
			if(detail.commentAction != null){
				WeiboDetailPageView.getCommentButton(view).setOnClickListener(new CommentClickListener(this));
			}
			WeiboDetailPageView.getShareButton(view).setOnClickListener(new WeiboShareClickListener(this));
		}
	}
}
