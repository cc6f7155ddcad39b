/*
 * Holds shared constants and builds server endpoint addresses. Each endpoint method appends a
 * fixed path to BASE_URL, or to MAP_URL for the map image. Both hosts are read from system
 * properties once, when the class is first initialised. Callers reach the methods through the
 * single instance from getInstance. The class keeps no per-instance fields, so any instance
 * returns the same strings. Only getMapPicture and getNewsUrl take arguments, and only
 * getMapPicture percent-encodes them, through encodeParam. CIRCLE_CITY and CAMERA_PATH are the
 * only mutable state, shared by every reader.
 */
package com.example.jcfactory.helper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class HttpUrl {

    /**
     * Read once at class initialisation, so setting jcfactory.server afterwards changes nothing.
     * Every path below is appended with no leading slash, so the value must end in a slash.
     * Without it, a host h joined with post/getHotPost would run together as hpost/getHotPost.
     */
    public static final String BASE_URL = System.getProperty("jcfactory.server", "https://api.jobapp.example/");
    /**
     * The static map host of getMapPicture; the system property `jcfactory.map` (e.g.
     * http://127.0.0.1:PORT/) points it elsewhere, as jcfactory.server does for BASE_URL.
     */
    public static final String MAP_URL = System.getProperty("jcfactory.map", "http://restapi.amap.com/");
    /**
     * The three response codes are strings, so comparing a received code against them needs equals
     * rather than ==.
     */
    public static final String HTTP_SUCCESS = "0";
    public static final String HTTP_HINT = "2";
    public static final String HTTP_LOGIN = "999";
    /**
     * A key whose text is its own name, as are id, allMessageCount, pushCount, ifLogin and
     * normalTime below. Renaming one of these fields does not change the key text it carries.
     */
    public static final String token = "token";
    public static final String companyId = "companyId";
    public static final String operation_forget = "forget";
    public static final String operation_register = "register";
    public static final String BROADCAST_ACTION_MANAGER = "manager_search";
    public static final String SELECT_TITLE = "com.zt.circle";
    public static final String REFRESH_MESSAGE = "com.zt.chat";
    public static final String REFRESH_POST = "com.zt.post";
    public static final String CIRCLE_TYPE = "1";
    /**
     * Not final, so this is a mutable static shared by every class that reads it. It starts empty
     * until some code assigns it.
     */
    public static String CIRCLE_CITY = "";
    /**
     * The int codes 101 through 119 are each distinct. SDK_PAY_FLAG and the RESUME_, CHECK_RULE,
     * STAFF_PAY and SELECT_POST values continue the run after LEAVE_OFFICE. A new code has to stay
     * distinct from all of them so that no two can be mistaken for each other wherever they are
     * compared.
     */
    public static final int SELECT_AWARD = 101;
    public static final int SELECT_STAFF = 102;
    public static final int SELECT_WORK = 103;
    public static final int SELECT_LIFE = 104;
    public static final int SELECT_SALARY = 105;
    public static final int SELECT_ADDRESS = 106;
    public static final int SELECT_BENEFIT = 107;
    public static final int SELECT_HEADER = 108;
    public static final int COMPANY_INTRO = 109;
    public static final int COMPANY_PHOTO = 110;
    public static final int MONEY_BIND = 111;
    public static final int LEAVE_OFFICE = 112;
    public static final int SDK_PAY_FLAG = 113;//支付宝支付配置
    public static final int PRECISION = 100;//工资设置精度
    public static final int RESUME_CANCEL = 114;
    public static final int RESUME_OPERATION = 115;
    public static final int RESUME_DISMISS = 116;
    public static final int CHECK_RULE = 117;
    public static final int STAFF_PAY = 118;
    public static final int SELECT_POST = 119;
    public static final int CIRCLE_INFO_EDIT = 20125;
    /**
     * Not final, so any code may replace it at run time. The default begins with a slash and names
     * only a files/download folder, with no storage root in front of it.
     */
    public static String CAMERA_PATH = "/Android/data/com.example.jcfactory/files/download";
    public static final String RELEASE_ALL_POST = "all";
    public static final String RELEASE_PART_TIME = "partTime";
    public static final String RELEASE_GROUP_PART = "groupPart";
    public static final String POST_EDIT = "edit";
    public static final String POST_RELEASE = "release";
    public static final String id = "id";

    public static final String allMessageCount = "allMessageCount";

    public static final String pushCount = "pushCount";

    public static final String ifLogin = "ifLogin";

    public static final String normalTime = "normalTime";

    /**
     * 60 * 1000 gives 60000, and divided by CODE_INTERVAL_TIME of 1000 that is 60 steps. The
     * product is computed in int and then widened to long, which is exact at this size.
     */
    public static final long CODE_ALL_TIME = 60 * 1000;

    public static final long CODE_INTERVAL_TIME = 1000;

    /**
     * Payment-channel tags whose text equals their names. The Full variants are separate values,
     * so a test for aLi does not match aLiFull.
     */
    public static final String aLi = "aLi";

    public static final String aLiFull = "aLiFull";

    public static final String weiXin = "weiXin";

    public static final String weiXinFull = "weiXinFull";

    //更新列表时需要刷新的条数
    public static final int REFRESH_COUNT = 30;


    /**
     * Created lazily by getInstance and never reset in this class.
     */
    private static HttpUrl httpUrl;

    /**
     * Returns the one shared HttpUrl. The class declares no constructor, so the implicit public
     * one exists; a new HttpUrl() made elsewhere would return exactly the same strings.
     */
    public static HttpUrl getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from each creating an instance.
        if (httpUrl == null) {
            synchronized (HttpUrl.class) {
                if (httpUrl == null) {
                    httpUrl = new HttpUrl();
                }
            }
        }
        return httpUrl;
    }

    //  发送验证码
    public String getCode() {
        // The verification paths differ: getCodeTwo adds ByRegister to this path, and verityCode
        // lives under setting/companyVerifyCode, so each flow must use its own method.
        return BASE_URL + "verifyCode/getVerifyCode";
    }

    //  询问code验证
    public String commitCode() {
        return BASE_URL + "companyLoginOrRegister/companyVerifyCode";
    }

    //  第一次设置密码
    public String setPassword() {
        // Registration path. Changing an existing password goes elsewhere: resetPassword uses
        // companyUpdatePassword in this same folder, and updatePassword uses it under setting/.
        return BASE_URL + "companyLoginOrRegister/companyRegister";
    }

    //  登录操作
    public String appLogin() {
        return BASE_URL + "companyLoginOrRegister/login";
    }

    //  获取修改密码验证码
    public String getCodeTwo() {
        return BASE_URL + "verifyCode/getVerifyCodeByRegister";
    }

    //  重置密码
    public String resetPassword() {
        return BASE_URL + "companyLoginOrRegister/companyUpdatePassword";
    }

    //  获取所有职位
    public String getAllPost() {
        // Has the same last segment as getReleaseAllPost, but sits under post/ rather than
        // postManage/, so the two reach different endpoints.
        return BASE_URL + "post/getPostsByCompanyId";
    }


    //  微服务获取验证码
    public String verityCode() {
        return BASE_URL + "setting/companyVerifyCode";
    }


    //  修改密码
    public String updatePassword() {
        // Same last segment as resetPassword, but under setting/ instead of
        // companyLoginOrRegister/.
        return BASE_URL + "setting/companyUpdatePassword";
    }

    //  修改手机号
    public String updatePhone() {
        return BASE_URL + "setting/companyUpdatePhone";
    }

    //  获取客服信息
    public String serviceInfo() {
        return BASE_URL + "setting/getServiceUser";
    }

    //  获取服务协议
    public String serviceURL() {
        // One of the few paths with no folder segment, joined straight onto BASE_URL, as
        // privacyUrl and generalizeRule are.
        return BASE_URL + "companyProtocol";
    }

    //  获取职位的城市
    public String getJobCity() {
        return BASE_URL + "city/getCityByType";
    }

    //  查看用户发送的信息
    public String getNotificationList() {
        return BASE_URL + "setting/getCmpanyMassageList";
    }

    //  查看系统信息的详情
    public String getNotificationDetail() {
        return BASE_URL + "setting/getCmpanyGroupMassageParticulars";
    }

    //  获取系统通知信息
    public String systemInfo() {
        return BASE_URL + "setting/getCompanyUserInform";
    }

    //  退出登录
    public String getAccountLogout() {
        return BASE_URL + "setting/logoutCompanyAccount";
    }

    //  数据字典
    public String getDictionary() {
        return BASE_URL + "dict/getDictAll";
    }

    //  获取邀请记录的列表
    public String getInviteData() {
        return BASE_URL + "post/postData";
    }

    //  获取邀请记录的详情
    public String getInviteInfo() {
        return BASE_URL + "post/postHistoryMsg";
    }

    //  获取历史发帖的列表
    public String getPostInfo() {
        return BASE_URL + "post/getHistoryPostMsg";
    }

    //  获取历史发帖的详情
    public String getPostDetail() {
        return BASE_URL + "post/getPostInfoByPostId";
    }

    //  获取工资记录分类列表
    public String getSalaryList() {
        return BASE_URL + "post/getSalaryListByUserId";
    }

    //  获取工资记录详情
    public String getSalaryDetail() {
        return BASE_URL + "post/getSalaryListById";
    }

    //  获取签卡记录日期
    public String getCardRecorder() {
        return BASE_URL + "post/recordList";
    }

    //  获取签卡记录日期内的列表
    public String getRecordDate() {
        return BASE_URL + "post/getDayList";
    }

    //  签卡记录的详情
    public String getRecordDetail() {
        return BASE_URL + "post/attendanceInfo";
    }

    //  获取职位的奖励
    public String getPostBenefit() {
        return BASE_URL + "post/getPostInRewardByPostId";
    }

    //  修改职位的奖励
    public String updatePostBenefit() {
        return BASE_URL + "post/saveInReward";
    }

    //  修改社保账户
    public String changeSocietyAccount() {
        return BASE_URL + "post/updateSocialSecurity";
    }

    //  查看结算日列表
    public String getCloseDate() {
        return BASE_URL + "post/getSettleDayList";
    }

    //  查看日期下列表选择的人
    public String getCloseStaff() {
        // Same path as getAlreadyStaff.
        return BASE_URL + "post/waitSettleAccounts";
    }

    //  添加工资表
    public String addSalary() {
        return BASE_URL + "post/saveSalary";
    }

    //  发放工资
    public String getClose() {
        return BASE_URL + "post/settleMoney";
    }

    //  查看可发放奖励的人
    public String getMonthMoney() {
        return BASE_URL + "inReward/grantMonthInReward";
    }

    //  发放月奖奖励
    public String checkAward() {
        return BASE_URL + "inReward/grantInReward";
    }

    //  查看申请多级记录
    public String getApplyAward() {
        return BASE_URL + "inReward/inRewardList";
    }

    //  查看奖励详情
    public String staffAward() {
        return BASE_URL + "inReward/getInRewardInfo";
    }

    //  查看用户可以到账的金额  获取账单日期的金额
    public String getIncomeDate() {
        return BASE_URL + "companyUser/incomeMonth";
    }

    //  查看我要打款的规则页面
    public String getReturnRule() {
        return BASE_URL + "post/getRule";
    }

    //  查看汽泡表的内容
    public String getAccountDetail() {
        return BASE_URL + "companyUser/getMoneyListNew";
    }

    //  查看汽泡表的详情
    public String getMoneyDetail() {
        return BASE_URL + "companyUser/getMoneyDetail";
    }

    //  获取我的信息
    public String getMine() {
        return BASE_URL + "companyUser/myInfo";
    }

    //  获取我的钱包信息
    public String getMineBag() {
        return BASE_URL + "companyUser/getWallet";
    }

    //  获取公司主页信息
    public String getCompanyHome() {
        return BASE_URL + "company/getCompanyByCompanyId";
    }

    //  修改公司信息
    public String changeCompanyInfo() {
        return BASE_URL + "company/updateCompanyByCompanyId";
    }

    //  上传文件
    public String setPicture() {
        // The only upload path built by this class.
        return BASE_URL + "common/uploadFiles";
    }

    //  获取有签卡的职位
    public String getCheckList() {
        return BASE_URL + "post/getAttendanceRuleList";
    }

    //  获取签卡规则
    public String getCheckDetail() {
        return BASE_URL + "post/getAttendanceRule";
    }

    //  删除签卡规则
    public String getDeleteCheck() {
        // Identical path to getDeleteRule; either method reaches the same endpoint.
        return BASE_URL + "post/deleteAttendanceRule";
    }

    //  创建签卡规则
    public String setCheckDetail() {
        return BASE_URL + "post/saveAttendanceRule";
    }

    //  修改签卡规则
    public String editCheckDetail() {
        return BASE_URL + "post/updateAttendanceRule";
    }

    //  获取签卡记录日期
    public String getCheckRecord() {
        // Described like getCardRecorder, but the path differs: post/getAttendanceRecord here,
        // post/recordList there.
        return BASE_URL + "post/getAttendanceRecord";
    }

    //  申请调卡
    public String adjustCard() {
        return BASE_URL + "post/adjustNormal";
    }

    //  获取签卡规则二维码
    public String getCheckCode() {
        return BASE_URL + "post/getRuleQRCode";
    }

    //  写卡接口
    public String getChangeCheck() {
        return BASE_URL + "post/updateDakaList";
    }

    //  更新签卡列表
    public String updatePostRule() {
        return BASE_URL + "post/updateAttendanceList";
    }

    //  删除签卡规则
    public String getDeleteRule() {
        return BASE_URL + "post/deleteAttendanceRule";
    }

    //  保存查看记录
    public String getBusinessLook() {
        return BASE_URL + "jobSeekerManage/saveLookRecord";
    }

    //  获取简历界面的内容
    public String getResume() {
        // getResumeSearch returns this same path.
        return BASE_URL + "jobSeekerManage/getResumeHomePage";
    }

    //  获取简历搜索界面的内容
    public String getResumeSearch() {
        // Same path as getResume.
        return BASE_URL + "jobSeekerManage/getResumeHomePage";
    }


    //  获取简历主页信息列表
    public String getResumeTitle() {
        return BASE_URL + "jobSeekerManage/getJobSeekerCount";
    }

    //  获取简历列表
    public String getResumeList() {
        return BASE_URL + "jobSeekerManage/getClassifyJobSeeker";
    }


    //  获取报名人员信息
    public String getResumeDetail() {
        return BASE_URL + "jobSeekerManage/getJobSeekerInfo";
    }

    //  录取人员进来
    public String getEntry() {
        return BASE_URL + "jobSeekerManage/jobSeekerConfirmTheEntry";
    }

    //  报名人员已离职
    public String getDimission() {
        return BASE_URL + "jobSeekerManage/jobSeekerDimission";
    }

    //  报名人员不合适
    public String getCancelEnroll() {
        return BASE_URL + "jobSeekerManage/jobSeekerInappropriate";
    }

    //  获取招聘过的报名职位
    public String getResumePost() {
        // Same path as getChatInviteList.
        return BASE_URL + "jobSeekerManage/getCompanyPost";
    }

    //  发出面试邀请
    public String sendInviteApply() {
        return BASE_URL + "jobSeekerManage/updatePostInterview";
    }

    //  获取简历推荐主界面
    public String getResumeRecommend() {
        return BASE_URL + "jobSeekerManage/getRecommendHomePage";
    }

    //  获取简历推荐详情界面
    public String getResumeRecommendDetail() {
        return BASE_URL + "jobSeekerManage/getRecommendInfo";
    }

    //  发送内推
    public String sendHire() {
        return BASE_URL + "jobSeekerManage/jobSeekerHire";
    }

    //  获取内推的职位列表
    public String getChatInviteList() {
        // Same path as getResumePost.
        return BASE_URL + "jobSeekerManage/getCompanyPost";
    }

    //  获取相关信息的链接
    public String getShareData() {
        // Described like getShareInfo, but the path differs: userOperate/insertShareInfo here,
        // sys/getShareInfo there.
        return BASE_URL + "userOperate/insertShareInfo";
    }

    //  获取相关信息的链接
    public String getShareInfo() {
        return BASE_URL + "sys/getShareInfo";
    }

    //  发布全日职位
    public String releaseAllPost() {
        return BASE_URL + "postManage/savePost";
    }

    //  发布半日职位
    public String releasePartPost() {
        return BASE_URL + "postManage/savePostDaily";
    }

    //  职位置顶信息
    public String getPostTopList() {
        return BASE_URL + "member/postTopInfo";
    }

    //  职位置顶支付
    public String getPostTopPay() {
        return BASE_URL + "member/postToTop";
    }

    //  提交支付金额
    public String getFullMoney() {
        return BASE_URL + "member/saveOrder";
    }

    //  查询是否支付完成
    public String getFullSure() {
        return BASE_URL + "member/getOrderStatus";
    }

    //  升级VIP
    public String setVIP() {
        return BASE_URL + "member/topUpMember";
    }

    //  获取会员的中心地址
    public String getMemberCenter() {
        return BASE_URL + "member/memberInfo";
    }

    //  更新职位
    public String getMoneyRule() {
        // getMoneyRule, setStop and updatePost all return postManage/updatePost; they differ only
        // in name.
        return BASE_URL + "postManage/updatePost";
    }

    //  关闭当前的岗位
    public String setStop() {
        return BASE_URL + "postManage/updatePost";
    }

    //  刷新职位时间
    public String getPostRefresh() {
        return BASE_URL + "postManage/updatePostTime";
    }

    //  更新编辑信息
    public String updatePost() {
        return BASE_URL + "postManage/updatePost";
    }

    //  获取已经报名的成员
    public String getAlreadyStaff() {
        // Same path as getCloseStaff.
        return BASE_URL + "post/waitSettleAccounts";
    }

    //  更新用户职位状态
    public String getUnMemberPermission() {
        return BASE_URL + "jobSeekerManage/updateUserPostState";
    }

    //  评估公司
    public String judgeCompany() {
        return BASE_URL + "company/estimate";
    }

    //  获取团报的列表数量
    public String getGroupReportCount() {
        return BASE_URL + "jobSeekerManage/getGroupBookingList";
    }

    //  进行团报操作
    public String getPartSubmit() {
        return BASE_URL + "jobSeekerManage/directlyEmployed";
    }

    //  录取预选内推候选人
    public String immediateInput() {
        return BASE_URL + "jobSeekerManage/directEntry";
    }

    //  绑定阿里支付帐号
    public String bindALi() {
        return BASE_URL + "member/AlipayBinding";
    }

    //  解除阿里支付帐号
    public String unBindALi() {
        return BASE_URL + "member/AlipayUnBind";
    }

    //  提现
    public String drawMoney() {
        // Withdrawal sits under member/, while its page data from drawMoneyPage sits under
        // companyUser/.
        return BASE_URL + "member/withdrawMoney";
    }

    //  获取提现的界面主页
    public String drawMoneyPage() {
        return BASE_URL + "companyUser/withdrawMoneyInfo";
    }

    //  传入位置获取地图的图片
    public String getMapPicture(String address, String addressName) {
        // Uses plain http on a host separate from BASE_URL. address is inserted percent-encoded
        // three times: as the map centre, the marker position and the label position. It must
        // therefore already be in the form the map service accepts for a location. addressName is
        // also inserted percent-encoded, into a label whose fields are separated by commas and
        // colons. A null argument becomes the text "null".
        String encodedAddress = encodeParam(address);
        // Example: an address of 1.5,2.5 is inserted as 1.5%2C2.5 in all three places. An
        // addressName of A B becomes A+B, because URLEncoder writes a space as a plus sign. The
        // zoom, size, marker style and label style parts are fixed text, and size keeps its
        // literal asterisk.
        return MAP_URL + "v3/staticmap?location=" + encodedAddress +
                "&zoom=14&size=750*300&markers=mid,,A:" + encodedAddress +
                "&key=YOUR_AMAP_KEY&labels=" +
                encodeParam(addressName) + ",2,0,16,0xFFFFFF,0x008000:" + encodedAddress;
    }

    /**
     * String.valueOf turns a null value into the text null before encoding. UTF-8 is a charset
     * every Java platform must support, so the checked exception is not expected. It is rethrown
     * unchecked so callers need no throws clause.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    //  获取资讯正文的地址
    public String getNewsUrl(String id) {
        // id is appended as given, without percent-encoding, so it must already be safe in a URL;
        // a null id yields postId=null. This is the only endpoint method here that builds its own
        // query string on BASE_URL.
        return HttpUrl.BASE_URL + "circle/skipInformationMainBody" + "?postId=" + id;
    }

    //  获取圈子类型列表
    public String getCircleType() {
        // HttpUrl.BASE_URL is the same field as BASE_URL; the qualified form used from here on
        // gives identical results.
        return HttpUrl.BASE_URL + "circle/getqueryCircleList";
    }

    //  获取公司圈子数据
    public String getCircleInfo() {
        return HttpUrl.BASE_URL + "circle/queryMyCircleData";
    }

    //  获取用户圈子信息列表
    public String getCircleUser() {
        return HttpUrl.BASE_URL + "circle/getQueryUserCircleInfoList";
    }

    //  获取圈子用户信息
    public String getCircleUserInfo() {
        return HttpUrl.BASE_URL + "circle/getCircleUserInfo";
    }

    //  发动态
    public String postCircleMessage() {
        return HttpUrl.BASE_URL + "circle/addThePost";
    }

    //  获取用户的评论
    public String getUserReply() {
        return HttpUrl.BASE_URL + "circle/getQueryUserReplyList";
    }

    //  获取用户的帖子
    public String getUserPost() {
        return HttpUrl.BASE_URL + "circle/getqueryUserCircleList";
    }

    //  获取用户的点赞
    public String getUserLike() {
        return HttpUrl.BASE_URL + "circle/getQueryUserLikeList";
    }

    //  获取用户的收藏
    public String getUserCollect() {
        return HttpUrl.BASE_URL + "circle/getUserCollectPost";
    }

    //  删除自己的信息
    public String deleteCircleMessage() {
        return HttpUrl.BASE_URL + "circle/deleteUserPost";
    }

    //  完善自己的信息
    public String getUpdateCircleUserInfo() {
        return HttpUrl.BASE_URL + "circle/improveUserProfile";
    }

    //  点赞不点赞
    public String setCircleZan() {
        return HttpUrl.BASE_URL + "circle/userLikeOrNotLike";
    }

    //  回复别人的评论
    public String setCircleReply() {
        return HttpUrl.BASE_URL + "circle/addUserReplyPost";
    }

    //  删除评论
    public String deleteCircleComment() {
        return HttpUrl.BASE_URL + "circle/deleteUserCommentPost";
    }

    //  评论
    public String setCircleComment() {
        return HttpUrl.BASE_URL + "circle/addUserCommentPost";
    }

    //  获取评论的详情
    public String getCommentDetail() {
        return HttpUrl.BASE_URL + "circle/getInformationCommentParticulars";
    }

    //  举报不举报
    public String setCircleReport() {
        return HttpUrl.BASE_URL + "circle/userReportPostOrComment";
    }

    //  获取新闻的详情
    public String getNewDetail() {
        return HttpUrl.BASE_URL + "circle/getInformationParticulars";
    }

    //  获取帖子的详情
    public String getCircleDetail() {
        return HttpUrl.BASE_URL + "circle/queryPostParticularsList";
    }

    //  获取话题的列表
    public String getGambitList() {
        return HttpUrl.BASE_URL + "circle/getPoticList";
    }

    //  获取话题的详情
    public String getGambitDetail() {
        return HttpUrl.BASE_URL + "circle/getTopicParticulars";
    }

    //  收藏与取消收藏
    public String setInformCollect() {
        return HttpUrl.BASE_URL + "circle/postCollect";
    }

    //  获取新闻的分享
    public String getNewShareUrl() {
        // Not the same endpoint as getPostShare, whose path is post/getPostShareInfo.
        return HttpUrl.BASE_URL + "circle/getPostShare";
    }

    //  加V认证
    public String setCompanyInform() {
        return HttpUrl.BASE_URL + "company/ocrBizLicense";
    }

    //  获取热搜索的职位
    public String getHotPost() {
        return HttpUrl.BASE_URL + "post/getHotPost";
    }

    //  查询不包含结束的职位名称
    public String getClosePost() {
        return HttpUrl.BASE_URL + "post/getPostListByCompanId";
    }

    //  删除当前岗位
    public String getPostDelete() {
        return HttpUrl.BASE_URL + "post/deletePost";
    }

    //  写入客服留言
    public String setChatReport() {
        return HttpUrl.BASE_URL + "post/chatReport";
    }

    //  搜索职位
    public String getSearchPost() {
        return HttpUrl.BASE_URL + "dict/getSearchPosts";
    }

    //  获取可以发布的工作
    public String getReleaseAllPost() {
        return HttpUrl.BASE_URL + "postManage/getPostsByCompanyId";
    }

    //  发布相关的岗位
    public String getReleasePost() {
        return HttpUrl.BASE_URL + "dict/getPostsGrade";
    }

    //  转发/分享
    public String getPostShare() {
        return HttpUrl.BASE_URL + "post/getPostShareInfo";
    }

    //  发送群通知
    public String getSendNotification() {
        return HttpUrl.BASE_URL + "setting/companySendGroupNotification";
    }

    //  更新最后访问时间
    public String getStartUrl() {
        return HttpUrl.BASE_URL + "companyLoginOrRegister/updateLastAccessTime";
    }

    //  发送点对点通知的地址
    public String getNotificationSend() {
        return HttpUrl.BASE_URL + "setting/companyPositionToInvite";
    }

    //  获取消息的数量
    public String getPushCount() {
        return HttpUrl.BASE_URL + "setting/getCompanyUserMessageNum";
    }

    //  获取版本的更新信息
    public String getUpdateInfo() {
        return HttpUrl.BASE_URL + "sys/getUpdateInfo";
    }

    //  获取关于应用的地址
    public String aboutApp() {
        return HttpUrl.BASE_URL + "dict/cooperation";
    }

    //  获取隐私协议的地址
    public String privacyUrl() {
        return HttpUrl.BASE_URL + "toPrivacyAgreement";
    }

    //  提交意见反馈
    public String getMyComplain() {
        return HttpUrl.BASE_URL + "company/saveComplaintAdvice";
    }

    //  获取置顶规则
    public String generalizeRule() {
        return HttpUrl.BASE_URL + "topRule";
    }
}
