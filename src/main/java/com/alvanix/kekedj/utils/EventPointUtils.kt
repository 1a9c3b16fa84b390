/*
 * Holds analytics event ids as compile-time string constants and sends them to the Umeng analytics
 * SDK. Callers pass one of these strings to postEvent, with an optional parameter map. postEvent
 * copies that map into an ordered map and adds the stored user's uid and nickname, read from
 * preferences. It then hands the id and map to MobclickAgent.onEventObject. Nothing is kept
 * between calls, and an error from the SDK call is caught and printed, not thrown.
 */
package com.alvanix.kekedj.utils

import com.alvanix.kekedj.KeKeDJApplication
import com.alvanix.model.UserInfo
import com.alvanix.preference.PreferencesUtil
import com.umeng.analytics.MobclickAgent

class EventPointUtils {
    companion object {

        /**
         * The string value, not the constant name, is what postEvent sends as the event id.
         * Renaming a constant changes nothing that is reported, but editing a value changes the id
         * every caller of that constant reports under.
         */
        const val MUSIC_TRIAL_END_VIP_POPUP_EXPOSURE = "music_trial_end_vip_popup_exposure" // 试听结束按键弹窗
        const val MUSIC_TRIAL_END_VIP_ALIPAY_CLICK = "music_trial_end_vip_alipay_click" // 非会员音乐试听结束弹窗支付宝点击
        const val MUSIC_TRIAL_END_VIP_WECHAT_PAY_CLICK = "music_trial_end_vip_wechat_pay_click" // 非会员音乐试听结束弹窗微信点击
        const val MUSIC_TRIAL_END_VIP_PAY_CLICK = "music_trial_end_vip_pay_click" // 会员音乐试听结束弹窗支付点击
        /**
         * Video counterpart of the music trial-end set above, with the same split of popup
         * exposure, Alipay click, WeChat click and member pay click, so the two can be compared by
         * prefix alone.
         */
        const val VIDEO_TRIAL_END_VIP_POPUP_EXPOSURE =
            "video_trial_end_vip_popup_exposure" // 视频试看结束弹窗
        const val VIDEO_TRIAL_END_VIP_ALIPAY_CLICK = "video_trial_end_vip_alipay_click" // 非会员视频试看试听结束弹窗支付宝点击
        const val VIDEO_TRIAL_END_VIP_WECHAT_PAY_CLICK = "video_trial_end_vip_wechat_pay_click" // 非会员视频试看结束弹窗微信点击
        const val VIDEO_TRIAL_END_VIP_PAY_CLICK = "video_trial_end_vip_pay_click" // 会员视频试看结束弹窗支付点击

        /**
         * Posted without a map, these carry only the default self-named entry, such as
         * dance_music_filter_tab_click to itself. Which tab or list item was clicked is therefore
         * recorded only if the caller puts it in the parameter map.
         */
        const val DANCE_MUSIC_HOME_EXPOSURE = "dance_music_home_exposure" // 舞曲首页
        const val DANCE_MUSIC_FILTER_TAB_CLICK = "dance_music_filter_tab_click" // 舞曲condition_tab
        const val DANCE_MUSIC_FILTER_LIST_EXPOSURE = "dance_music_filter_list_exposure" // 舞曲筛选列表
        const val DANCE_MUSIC_FILTER_LIST_CLICK = "dance_music_filter_list_click" // 舞曲筛选列表点击
        const val DANCE_MUSIC_SONG_POP_CLICK = "dance_music_song_pop_click" // 舞曲首页歌曲列表more点击
        /**
         * This id has neither a music nor a video prefix, so the id alone cannot tell the two
         * trial-end popups apart; a parameter would have to.
         */
        const val TRIAL_END_VIP_MORE_CLICK = "trial_end_vip_more_click" // 试听结束弹出更多点击

        const val STARTUP_PAGE_EXPOSURE = "startup_page_exposure"  // 启动页
        const val PERSONAL_INFORMATION_EXPOSURE =
            "personal_information_exposure"  // 个人信息完善页
        /**
         * Profile edits are mostly tracked as an open click plus a submit id per field, so
         * comparing the two counts for one field shows how many edits were opened but not
         * submitted.
         */
        const val AVATAR_MODIFY_CLICK = "avatar_modify_click" // 头像修改点击
        const val NICKNAME_MODIFY_CLICK = "nickname_modify_click" // 昵称修改点击
        const val NICKNAME_MODIFY_SUBMIT_CLICK = "nickname_modify_submit_click" // 昵称修改提交点击
        const val SIGNATURE_MODIFY_CLICK = "signature_modify_click" // 签名修改点击
        /**
         * Unlike the nickname and password submit ids, this one and the gender submit id below
         * have no _click suffix, so matching submit events by that suffix would miss them.
         */
        const val SIGNATURE_MODIFY_SUBMIT = "signature_modify_submit" // 签名修改提交
        const val GENDER_MODIFY_CLICK = "gender_modify_click" // 性别修改点击
        const val GENDER_MODIFY_SUBMIT = "gender_modify_submit" // 性别修改提交
        const val PASSWORD_MODIFY_CLICK = "password_modify_click" // 密码修改点击
        const val PASSWORD_MODIFY_PAGE_EXPOSURE = "password_modify_page_exposure" // 密码修改页
        const val PASSWORD_MODIFY_SUBMIT_CLICK = "password_modify_submit_click" // 密码修改提交点击

        /**
         * SEARCH_PAGE_SEARCH_CONTENT is only an event name. The query text reaches analytics only
         * if the caller adds it to the parameter map, because the default map holds just the id.
         */
        const val SEARCH_PAGE_EXPOSURE = "search_page_exposure" // 搜索页
        const val SEARCH_PAGE_SEARCH_CONTENT = "search_page_search_content" // 搜索内容
        const val SEARCH_PAGE_TAB_SELECTED = "search_page_tab_selected" // 搜索页 tab 选择
        const val SEARCH_RESULTS_PAGE_EXPOSURE = "search_results_page_exposure" // 搜索结果页
        const val SEARCH_RESULTS_SONG_LIST_CLICK = "search_results_song_list_click" // 搜索结果页歌曲列表点击
        const val SEARCH_RESULTS_VIDEO_LIST_CLICK = "search_results_video_list_click" // 搜索结果页视频列表点击
        const val SEARCH_RESULTS_MUSICIAN_LIST_CLICK = "search_results_musician_list_click" // 搜索结果页音乐家列表点击
        const val SEARCH_RESULTS_VIDEO_DETAILS_EXPOSURE = "search_results_video_details_exposure" // 搜索结果页视频详情
        const val SEARCH_RESULTS_PLAYLIST_LIST_CLICK = "search_results_playlist_list_click" // 搜索结果页歌单列表点击
        /**
         * Collection ids split list clicks by content kind (single, mix, video, playlist), so one
         * content kind's clicks can be counted apart from the others.
         */
        const val MY_COLLECTION_EXPOSURE = "my_collection_exposure" // 我的收藏
        const val MY_COLLECTION_SINGLE_LIST_CLICK = "my_collection_single_list_click" // 我的收藏单曲列表点击
        const val MY_COLLECTION_MIX_LIST_CLICK = "my_collection_mix_list_click" // 我的收藏混音列表点击
        const val MY_COLLECTION_VIDEO_DETAILS_EXPOSURE =
            "my_collection_video_details_exposure" // 我的收藏视频详情
        const val MY_COLLECTION_VIDEO_LIST_CLICK = "my_collection_video_list_click" // 我的收藏视频列表点击
        const val MY_COLLECTION_PLAYLIST_LIST_CLICK =
            "my_collection_playlist_list_click" // 我的收藏歌单列表点击
        /**
         * These two ids are separate events for the same section, so a total for it needs both the
         * more-click and list-click counts.
         */
        const val RECENT_UPDATE_STYLE_LIST_CLICK = "recent_update_style_list_click" // 最近更新风格列表点击
        const val ACTIVE_MUSICIAN_MORE_CLICK = "active_musician_more_click" // 活跃音乐家更多点击
        const val ACTIVE_MUSICIAN_LIST_CLICK = "active_musician_list_click" // 活跃音乐家列表点击
        const val MESSAGE_CENTER_LIST_EXPOSURE = "message_center_list_exposure" // 消息中心列表
        const val FANS_PAGE_EXPOSURE = "fans_page_exposure" // 粉丝页
        /**
         * Home recommendation ids name a module and an action. The song, radio and video modules
         * each have a more-click and a list-click, plus a banner click and a song popup click.
         */
        const val HOME_RECOMMENDATION_EXPOSURE = "home_recommendation_exposure" // 首页推荐
        const val HOME_RECOMMEND_BANNER_CLICK = "home_recommend_banner_click" // 首页推荐 Banner 点击
        const val HOME_RECOMMEND_SONG_MORE_CLICK = "home_recommend_song_more_click" // 首页推荐歌曲更多
        const val HOME_RECOMMEND_SONG_POP_CLICK = "home_recommend_song_pop_click" // 首页推荐歌曲弹出点击
        const val HOME_RECOMMEND_SONG_LIST_CLICK = "home_recommend_song_list_click" // 首页推荐歌曲列表点击
        const val HOME_RECOMMEND_RADIO_MORE_CLICK = "home_recommend_radio_more_click" // 首页推荐电台更多
        const val HOME_RECOMMEND_RADIO_LIST_CLICK = "home_recommend_radio_list_click" // 首页推荐电台列表点击
        const val HOME_RECOMMEND_VIDEO_MORE_CLICK = "home_recommend_video_more_click" // 首页推荐视频更多
        const val HOME_RECOMMEND_VIDEO_LIST_CLICK = "home_recommend_video_list_click" // 首页推荐视频列表点击
        /**
         * Radio and playlist pages each have an exposure, a tab click and a list click. The chosen
         * tab is not in the id, so it must come through the parameter map to be told apart.
         */
        const val HOME_RADIO_EXPOSURE = "home_radio_exposure" // 首页电台页
        const val HOME_RADIO_TAB_CLICK = "home_radio_tab_click" // 电台页 tab
        const val HOME_RADIO_LIST_CLICK = "home_radio_list_click" // 电台页列表
        const val HOME_PLAYLIST_EXPOSURE = "home_playlist_exposure" // 首页歌单页
        const val HOME_PLAYLIST_TAB_CLICK = "home_playlist_tab_click" // 歌单页 tab
        const val HOME_PLAYLIST_LIST_CLICK = "home_playlist_list_click" // 歌单页列表
        const val HOME_SKIT_EXPOSURE = "home_skit_exposure" // 首页短剧页
        const val HOME_SHORT_VIDEO_EXPOSURE = "home_short_video_exposure" // 首页短视频页
        const val RECHARGE_AGREEMENT_EXPOSURE = "recharge_agreement_exposure" // 充值协议页
        /**
         * Gift dialogs pair each exposure with a close click, so the number of times a dialog was
         * shown and then closed can be set against how often it was shown.
         */
        const val GIFT_TIPS_DIALOG_EXPOSURE = "gift_tips_dialog_exposure" // 礼物送出提示弹窗
        const val GIFT_TIPS_DIALOG_CLOSE_CLICK = "gift_tips_dialog_close_click" // 礼物送出提示弹窗关闭点击
        const val GIFT_WL_DIALOG_EXPOSURE = "gift_wl_dialog_exposure" // 礼物不足提示弹窗
        const val GIFT_WL_DIALOG_CLOSE_CLICK = "gift_wl_dialog_close_click" // 礼物不足提示弹窗关闭点击
        const val GIFT_OPEN_DIALOG_EXPOSURE = "gift_open_dialog_exposure" // 礼物送出弹窗
        const val GIFT_OPEN_DIALOG_CLOSE_CLICK = "gift_open_dialog_close_click" // 礼物送出弹窗关闭点击
        const val GIFT_OPEN_VIP_EXPOSURE = "gift_open_vip_exposure" // 送出礼物非会员开通弹窗
        const val GIFT_ENTER_CLICK = "gift_enter_click" // 礼物入口点击
        const val INVITE_FRIEND_EXPOSURE = "invite_friend_exposure" // 邀请好友页
        const val SAVE_INVITE_FRIEND_IMAGE_CLICK = "save_invite_friend_image_click" // 保存邀请好友页图片点击
        const val POINTS_CENTER_EXPOSURE = "points_center_exposure" // 积分中心页
        /**
         * The forgot-password flow is logged at four steps in order: page shown, code requested,
         * password submitted, change succeeded. Success is its own id, so a submit with no
         * matching success counts as an unfinished change.
         */
        const val FORGOT_PASSWORD_PAGE_EXPOSURE = "forgot_password_page_exposure" // 忘记密码页
        const val FORGOT_PASSWORD_CODE_CLICK = "forgot_password_code_click" // 忘记密码验证码点击
        const val FORGOT_PASSWORD_SUBMIT = "forgot_password_submit" // 忘记密码提交密码
        const val FORGOT_PASSWORD_CHANGE_SUCCESS = "forgot_password_change_success" // 忘记密码修改成功
        const val ME_CENTER_EXPOSURE = "me_center_exposure" // 我的页面
        /**
         * The ids from here to the video section carry no note. Their meaning rests on the id text
         * alone.
         */
        const val LOCAL_MUSIC_EXPOSURE = "local_music_exposure"
        const val VIP_OPENING_PROMPT_CLICK = "vip_opening_prompt_click"
        const val PRIVACY_AUTHORIZATION = "privacy_authorization"
        /**
         * Each car-mode control has its own id instead of one id with a button parameter.
         * Previous, play and next therefore arrive as separate events even when posted with the
         * default map.
         */
        const val CAR_MODE_COLLECTION_CLICK = "car_mode_collection_click"
        const val CAR_MODE_RADIO_CLICK = "car_mode_radio_click"
        const val CAR_MODE_RECENT_CLICK = "car_mode_recent_click"
        const val CAR_MODE_PREVIOUS_CLICK = "car_mode_previous_click"
        const val CAR_MODE_PLAY_CLICK = "car_mode_play_click"
        const val CAR_MODE_NEXT_CLICK = "car_mode_next_click"
        const val CAR_MODE_EXPOSURE = "car_mode_exposure"
        const val FREE_LISTEN_DRIVE_MODE_CLICK = "free_listen_drive_mode_click"
        const val FREE_LISTEN_FEATURED_PLAYLIST_CLICK = "free_listen_featured_playlist_click"
        const val FREE_LISTEN_LATEST_SONG_CLICK = "free_listen_latest_song_click"
        const val FREE_LISTEN_MUSIC_RADIO_CLICK = "free_listen_music_radio_click"
        const val SETTING_PAGE_EXPOSURE = "setting_page_exposure"
        const val PRIVACY_POLICY_EXPOSURE = "privacy_policy_exposure"
        const val USER_AGREEMENT_EXPOSURE = "user_agreement_exposure"
        /**
         * Account deletion has three ids: page shown, submit pressed and success. Submits without
         * a success give the number of deletions that did not complete.
         */
        const val DELETE_ACCOUNT_EXPOSURE = "delete_account_exposure"
        const val DELETE_ACCOUNT_SUBMIT_CLICK = "delete_account_submit_click"
        const val DELETE_ACCOUNT_SUBMIT_SUCCESS = "delete_account_submit_success"
        const val LOGOUT_CLICK = "logout_click"
        const val VIDEO_HOME_EXPOSURE = "video_home_exposure" // 视频首页
        const val VIDEO_HOME_TAB_CLICK = "video_home_tab_click" // 首页视频 tab
        const val VIDEO_HOME_LIST_CLICK = "video_home_list_click" // 首页视频列表点击
        const val VIDEO_HOME_DETAILS_EXPOSURE = "video_home_details_exposure" // 首页视频详情
        const val VIDEO_DETAILS_FAVORITE_CLICK = "video_details_favorite_click" // 首页视频详情收藏
        /**
         * Download attempts from video details go through the download click and popup exposure,
         * then the continue-with-membership click. The three counts in order give a simple funnel
         * from click to membership prompt.
         */
        const val VIDEO_DETAILS_DOWNLOAD_CLICK =
            "video_details_download_click"  // 首页视频详情下载点击
        const val VIDEO_DETAILS_DOWNLOAD_POPUP_EXPOSURE =
            "video_details_download_popup_exposure"  // 首页视频详情下载弹出页面
        const val DOWNLOAD_POPUP_MEMBERSHIP_CONTINUE_CLICK =
            "download_popup_membership_continue_click"  // 下载弹出页面-开通会员继续点击
        const val VIDEO_DETAILS_AUTHOR_CLICK =
            "video_details_author_click"  // 首页视频详情作者点击
        const val VIDEO_DETAILS_SHARED_CLICK =
            "video_details_shared_click"  // 首页视频详情分享点击
        /**
         * Swipe-up and swipe-down are separate ids, so direction is known from the event name with
         * no parameter.
         */
        const val VIDEO_DETAILS_SWIPE_UP =
            "video_details_swipe_up"  // 首页视频详情-上划
        const val VIDEO_DETAILS_PROGRESS_DRAG =
            "video_details_progress_drag"  // 首页视频详情-视频进度条拖动
        const val VIDEO_DETAILS_CONTINUE_MEMBERSHIP_CLICK =
            "video_details_continue_membership_click"  // 首页视频详情-开通会员继续点击
        const val VIDEO_DETAILS_SWIPE_DOWN =
            "video_details_swipe_down"  // 首页视频详情-下划
        const val MY_VIDEOS_EXPOSURE = "my_videos_exposure" // 我的视频
        /**
         * DJ home clicks are split by list (single, mix, video, fans), matching the list split
         * used for collections above.
         */
        const val DJ_HOME_EXPOSURE = "dj_home_exposure" // DJ 首页
        const val DJ_HOME_FOLLOW_CLICK = "dj_home_follow_click" // DJ 首页关注点击
        const val DJ_HOME_SHARED_CLICK = "dj_home_shared_click" // DJ 首页分享点击
        const val DJ_HOME_SINGLE_LIST_CLICK = "dj_home_single_list_click" // DJ 首页单曲列表点击
        const val DJ_HOME_MIX_LIST_CLICK = "dj_home_mix_list_click" // DJ 首页混音列表点击
        const val DJ_HOME_VIDEO_LIST_CLICK = "dj_home_video_list_click" // DJ 首页视频列表点击
        const val DJ_HOME_FANS_LIST_CLICK = "dj_home_fans_list_click" // DJ 首页粉丝列表点击
        /**
         * Phone binding records an exposure and a success, and the new-user task entry into
         * binding has its own click id.
         */
        const val BIND_PHONE_EXPOSURE = "bind_phone_exposure" // 绑定手机
        const val BIND_PHONE_SUCCESS = "bind_phone_success" // 绑定手机成功
        const val NEW_USER_TASK_BIND_PHONE_CLICK =
            "new_user_task_bind_phone_click"  // 新人任务-绑定手机点击
        /**
         * Password login logs page view, forgot-password, login, register and privacy-agreement
         * clicks as distinct ids, so the route a user takes from this page can be counted per
         * button.
         */
        const val PASSWORD_LOGIN_PAGE_EXPOSURE = "password_login_page_exposure" // 密码登录页
        const val PASSWORD_LOGIN_FORGOT_PASSWORD_CLICK = "password_login_forgot_password_click" // 密码登录忘记密码点击
        const val PASSWORD_LOGIN_BUTTON_CLICK = "password_login_button_click" // 密码登录按钮点击
        const val PASSWORD_LOGIN_REGISTER_CLICK = "password_login_register_click" // 密码登录注册点击
        const val PASSWORD_LOGIN_PRIVACY_AGREEMENT = "password_login_privacy_agreement" // 密码登录隐私协议
        /**
         * Inviter open-click and open-success form a pair, so failed invite-code attempts equal
         * clicks minus successes.
         */
        const val NEW_USER_TASK_INVITER_OPEN_CLICK =
            "new_user_task_inviter_open_click"  // 新人任务-邀请者输入邀请码打开点击
        const val NEW_USER_TASK_INVITER_OPEN_SUCCESS =
            "new_user_task_inviter_open_success"  // 新人任务-邀请者输入邀请码成功
        const val SET_PASSWORD_EXPOSURE = "set_password_exposure" // 设置密码
        const val NEW_USER_TASK_SET_PASSWORD_CLICK = "new_user_task_set_password_click" // 新人任务-设置密码点击
        const val SET_PASSWORD_SUCCESS = "set_password_success" // 设置密码成功
        /**
         * Registration follows the same shape as forgot-password: exposure, code click, submit
         * click and success. A privacy-agreement id is logged from the same page.
         */
        const val ACCOUNT_REGISTRATION_PAGE_EXPOSURE =
            "account_registration_page_exposure"  // 账号注册页
        const val ACCOUNT_REGISTRATION_CODE_CLICK =
            "account_registration_code_click"  // 账号注册页-验证码点击
        const val ACCOUNT_REGISTRATION_SUBMIT_CLICK =
            "account_registration_submit_click"  // 账号注册页-提交点击
        const val ACCOUNT_REGISTRATION_SUCCESS =
            "account_registration_success"  // 账号注册页-注册成功
        const val ACCOUNT_REGISTRATION_PRIVACY_AGREEMENT =
            "account_registration_privacy_agreement"  // 账号注册页-点击隐私协议
        /**
         * The QQ and WeChat login ids are posted as separate events, so logins can be counted per
         * channel.
         */
        const val QQ_QUICK_LOGIN_CLICK = "qq_quick_login_click" // QQ 快速登录点击
        const val WECHAT_QUICK_LOGIN_BUTTON_CLICK =
            "wechat_quick_login_button_click" //微信快速登录点击
        const val WECHAT_PASSWORD_LOGIN_BUTTON_CLICK =
            "wechat_password_login_button_click" //微信密码登录点击
        const val WECHAT_QUICK_LOGIN_EXPOSURE =
            "wechat_quick_login_exposure" //微信快速登录页
        const val WECHAT_QUICK_LOGIN_PRIVACY_AGREEMENT =
            "wechat_quick_login_privacy_agreement"  // 微信快速登录页-点击隐私协议
        /**
         * Success and failure per channel, together with the click ids below, let outcomes be
         * reconciled. For example, 100 WeChat clicks with 70 successes and 20 failures leave 10
         * attempts with no reported outcome.
         */
        const val RECHARGE_CENTER_WECHAT_PAY_SUCCESS = "recharge_center_wechat_pay_success"
        const val RECHARGE_CENTER_WECHAT_PAY_FAILED = "recharge_center_wechat_pay_failed"
        const val RECHARGE_CENTER_ALIPAY_PAY_SUCCESS = "recharge_center_alipay_pay_success"
        const val RECHARGE_CENTER_ALIPAY_PAY_FAILED = "recharge_center_alipay_pay_failed"
        const val RECHARGE_CENTER_WECHAT_PAY_CLICK = "recharge_center_wechat_pay_click"
        const val RECHARGE_CENTER_ALIPAY_CLICK = "recharge_center_alipay_click"
        const val RECHARGE_CENTER_IMMEDIATE_PAY_CLICK = "recharge_center_immediate_pay_click"
        const val RECHARGE_CENTER_CONTACT_SUPPORT_CLICK =
            "recharge_center_contact_support_click"  // 充值中心-联系客服点击
        /**
         * A separate id for the no-permission case keeps denied contact-support taps out of the
         * count of successful ones.
         */
        const val RECHARGE_CENTER_CONTACT_SUPPORT_CLICK_NOT_PERMISSION =
            "recharge_center_contact_support_click_not_permission"  //充值中心-联系客服点击（无权限）
        const val RECHARGE_CENTER_PRIVACY_AGREEMENT =
            "recharge_center_privacy_agreement"  //充值中心-点击隐私协议
        /**
         * The generic package selection sits beside SVIP-specific and VIP-specific ids. Which
         * package was chosen is not in any of these ids, so it has to come through the parameter
         * map.
         */
        const val RECHARGE_CENTER_PACKAGE_SELECTION = "recharge_center_package_selection"  //充值中心-套餐选择
        const val RECHARGE_CENTER_SVIP_PACKAGE_SELECTION =
            "recharge_center_svip_package_selection"  //充值中心-开通超级会员套餐选择
        const val RECHARGE_CENTER_VIP_PACKAGE_SELECTION =
            "recharge_center_vip_package_selection"  //充值中心-开通会员套餐选择
        const val RECHARGE_CENTER_EXPOSURE = "recharge_center_exposure"  //充值中心页
        const val MUSIC_DOWNLOAD_POPUP_EXPOSURE =
            "music_download_popup_exposure"  //音乐点击下载弹出弹窗
        const val MY_DOWNLOADS_EXPOSURE = "my_downloads_exposure" // 我的下载
        const val MY_MUSIC_EXPOSURE = "my_music_exposure" // 我的音乐
        /**
         * Song detail controls each have their own id, so previous, next, loop mode and drive mode
         * are counted separately without any parameter.
         */
        const val SONG_DETAILS_SHARE_CLICK = "song_details_share_click" //歌曲详情分享
        const val SONG_DETAILS_DOWNLOAD_CLICK = "song_details_download_click"
        const val SONG_DETAILS_PLAY_CLICK = "song_details_play_click"
        const val SONG_DETAILS_FAVORITE_CLICK = "song_details_favorite_click"
        const val SONG_DETAILS_PREVIOUS_CLICK = "song_details_previous_click"
        const val SONG_DETAILS_NEXT_CLICK = "song_details_next_click"
        const val SONG_DETAILS_LOOP_MODE_CLICK = "song_details_loop_mode_click"
        const val SONG_DETAILS_DRIVE_MODE_CLICK = "song_details_drive_mode_click"
        /**
         * These are the actions in the song-list more popup, and their totals can be compared with
         * SONG_LIST_MORE_POPUP_EXPOSURE below.
         */
        const val SONG_LIST_MORE_SHARED_CLICK = "song_list_more_shared_click"
        const val SONG_LIST_MORE_DOWNLOAD_CLICK = "song_list_more_download_click"
        const val SONG_LIST_MORE_FAVORITE_CLICK = "song_list_more_favorite_click"
        const val SONG_LIST_MORE_NEXT_CLICK = "song_list_more_next_click"
        const val SONG_LIST_MORE_RECHARGE_CLICK = "song_list_more_recharge_click"
        const val SONG_DETAILS_EXPOSURE = "song_details_exposure" // 歌曲详情
        /**
         * The current play list has a click to open it, a popup exposure and a clear click.
         */
        const val CURRENT_SONG_LIST_CLICK = "current_song_list_click" // 当前歌曲播放列表点击
        const val CURRENT_SONG_LIST_POPUP_EXPOSURE = "current_song_list_popup_exposure" // 当前歌曲播放列表弹窗
        const val CURRENT_SONG_LIST_CLEAR_CLICK = "current_song_list_clear_click" // 当前歌曲播放列表清空点击
        const val MY_PLAYLISTS_EXPOSURE = "my_playlists_exposure" // 我的歌单
        const val PLAYLIST_DETAILS_EXPOSURE = "playlist_details_exposure" // 歌单详情
        const val PLAYLIST_DETAILS_PLAY_ALL_CLICK = "playlist_details_exposure" // 歌单详情全部播放点击
        const val PLAYLIST_DETAILS_FAVORITE_CLICK = "playlist_details_favorite_click" // 歌单详情收藏点击
        const val PLAYLIST_DETAILS_SHARE_CLICK = "playlist_details_share_click" // 歌单详情分享点击
        const val PLAYLIST_DETAILS_OPEN_VIP_CLICK =
            "playlist_details_open_vip_click" // 歌单详情开通会员点击
        const val PLAYLIST_DETAILS_SONG_LIST_CLICK =
            "playlist_details_song_list_click" // 歌单详情歌曲列表点击
        const val SONG_LIST_MORE_CLICK = "song_list_more_click" //歌曲列表更多点击
        const val SONG_LIST_MORE_POPUP_EXPOSURE = "song_list_more_popup_exposure" //歌曲列表更多弹窗

        @JvmOverloads
        fun postEvent(key: String, paramsMap: Map<String, Any> = mutableMapOf(key to key)) {
            // The user is read from preferences on every call, so the identity fields match
            // whoever is stored when the event is posted. This read is outside the try below, so
            // an exception here reaches the caller.
            val user: UserInfo? = PreferencesUtil.getUser(KeKeDJApplication.getContext())

            // Copying into a new LinkedHashMap means the caller's map is not the one that receives
            // the user fields. It also keeps insertion order, with caller entries first and then
            // user_uid and user_name.
            val params: LinkedHashMap<String, Any> = linkedMapOf()
            // An explicitly empty map gives only the two user entries, or an empty map when no
            // user is stored.
            params.putAll(paramsMap)
            // User fields are written after the caller's entries. A caller-supplied user_uid or
            // user_name is replaced when a user is stored and kept when none is. With a stored uid
            // U and nickname N, postEvent(SEARCH_PAGE_EXPOSURE) sends
            // {search_page_exposure=search_page_exposure, user_uid=U, user_name=N}.
            if (user != null) {
                params["user_uid"] = user.uid
                params["user_name"] = user.nickname
            }

            // Catching Throwable, not just Exception, means an error raised by the SDK call does
            // not reach the caller. The event is then dropped with no retry.
            try {
                MobclickAgent.onEventObject(KeKeDJApplication.getContext(), key, params)
            } catch (e: Throwable) {
                // postEvent still returns normally after printing, so the caller cannot tell
                // whether the event was sent.
                e.printStackTrace()

            }
        }
    }
}
