/*
 * Builds the full HTTP endpoint addresses the client calls, as string constants that append a
 * service-operation name to one of three base URLs, plus static getters that return addresses of
 * the same kind and a few FTP settings. Most of the constants are compile-time constant
 * expressions, so their text is fixed at compile time and copied into each class that reads them.
 * A few values are instead computed once during class initialization by private helpers: the
 * investor base, the constants built on it, and the FTP host. Those helpers read the mutable
 * isTest flag and the ftp.host system property at that moment. Initialization runs top to bottom,
 * so isTest must stay declared before the fields that consult it.
 */
package com.quarevio.lbjhinvestment.config;

/**
 * Holds only static members. Its initializers run once, in textual order, the first time anything
 * touches a static member that is not a constant variable. Reading a constant such as SERVER_URL
 * from another class does not trigger that initialization, but reading DISCOVER_INVESTORS, FTP_URL
 * or isTest does.
 */
public class HttpConstant {
	/**
	 * Main base for most endpoints and for every getter except getPersonInterface. The trailing
	 * slash lets each constant append a bare operation name: SERVER_URL + "Cttx_Fd_AdPageListInfo"
	 * gives the base immediately followed by that name. Because this is a compile-time constant,
	 * classes compiled against it keep the old text until they are recompiled as well.
	 */
	public static final String SERVER_URL = "http://203.0.113.10:9019/LbjhService.svc/"; // 服务器Url
	/**
	 * Second base, used by a smaller set of constants, mostly group, membership and talk
	 * operations, and by getPersonInterface. Moving a constant from SERVER_URL to this base
	 * changes which host its callers reach, even when the operation name is the same.
	 */
	public static final String SERVER_URL_CR = "http://203.0.113.10:8013/LbjhService.svc/";
	/**
	 * Private, so only this class can build on it. Exactly two constants do: the
	 * payment-application post and the pay big-data log address.
	 */
	private static final String PayServer_Url = "http://203.0.113.10:8016/LbjhService.svc/";
	/**
	 * Despite the shared CTTX_PAY_ prefix, this constant and its neighbours are built on
	 * SERVER_URL, not on the pay base. The one exception is CTTX_PAY_USERPOSTPAYMENTTOSERVICES.
	 */
	public static final String CTTX_PAY_GETUSERWALLETRECHARGERECORDSEX = SERVER_URL + "Cttx_Pay_GetUserWalletRechargeRecordsEx";//充值记录
	public static final String CTTX_PAY_PAYMENTAPPLICATIONSIGNATURE = SERVER_URL + "Cttx_Pay_PaymentApplicationSignature";//获取签名
	public static final String CTTX_PAY_GETUSERUSERBINGCARDHOLDERINFO = SERVER_URL+"Cttx_Pay_GetUserUserBingCardholderInfo";//获取用户绑定银行卡信息
	public static final String CTTX_PAY_USERBINGCARDHOLDERINFOTODB = SERVER_URL +"Cttx_Pay_UserBingCardholderInfoToDb";//增加用户绑定银行卡信息
	public static final String CTTX_PAY_USERUNBINGCARDHOLDERINFOTODB = SERVER_URL+"Cttx_Pay_UserUnBingCardholderInfoToDb";//根据银行卡id删除信息
	/**
	 * The only CTTX_PAY_ constant that goes to PayServer_Url. Its callers therefore reach a
	 * different host from the wallet, card and bill endpoints around it.
	 */
	public static final String CTTX_PAY_USERPOSTPAYMENTTOSERVICES = PayServer_Url+"Cttx_Pay_UserPostPaymentToServices";//编辑用户平台支付申请表信息
	public static final String CTTX_PAY_USERRECHARGEBUSINESS = SERVER_URL+"Cttx_Pay_UserRechargeBusiness";//企业用户发起充值表记录
	public static final String CTTX_PAY_USERELECTRONICBILLINFO = SERVER_URL+"Cttx_Pay_UserElectronicBillInfo";//获取企业用户电子账单信息
	public static final String CTTX_PAY_USERENTREPWALLETINFO = SERVER_URL+"Cttx_Pay_UserEntrepWalletInfo";//获取用户企业钱包信息列表
	/**
	 * Three constants end in this same operation name: this one on SERVER_URL,
	 * PAY_CTTX_BT_SUBBIGDATATODB on PayServer_Url, and IOURL, which is written out in full.
	 * Callers choose the host by choosing the constant.
	 */
	public static final String CTTX_BT_SUBBIGDATATODB = SERVER_URL+"Cttx_Bt_SubBigDataToDb";//前端大数据缓存

	/**
	 * A complete literal, not built from any base. Editing SERVER_URL, SERVER_URL_CR or isTest
	 * leaves it unchanged, and its host differs from the host of those bases.
	 */
	public static final String IOURL = "http://203.0.113.20:8013/LbjhService.svc/Cttx_Bt_SubBigDataToDb";//大数据，IO日志地址
	public static final String PAY_CTTX_BT_SUBBIGDATATODB = PayServer_Url + "Cttx_Bt_SubBigDataToDb";//支付大数据，IO日志地址
	
	/**
	 * Public and not final, so any code can assign it. However, the values that consult it are
	 * computed during class initialization, and an assignment from another class triggers that
	 * initialization first. A runtime assignment therefore never changes DISCOVER_INVESTORS, the
	 * constants built on it, or FTP_URL; only editing this initializer does.
	 */
	public static boolean isTest = false;
	/**
	 * Set by a method call, so it is not a compile-time constant. It is computed once here and
	 * read by other classes at run time, rather than copied into them. It must stay below isTest
	 * so that isTest already holds its declared value when investors() runs.
	 */
	public static final String DISCOVER_INVESTORS = investors();
	/**
	 * If isTest were declared below this field, the call would still compile, because method calls
	 * escape Java's forward-reference check. It would then read the default false whatever
	 * isTest's initializer says.
	 */
	private static  String investors(){
		// With isTest false, the second branch is taken and the result has the same text as
		// SERVER_URL. The investor endpoints then share the main base, though the value is
		// assembled at run time.
		return isTest == true ? "http://192.168.1.98:9019/LbjhService.svc/" : "http://203.0.113.10:9019/LbjhService.svc/";
	}

	/**
	 * A standalone address, not derived from any base, so changing the service hosts or isTest
	 * does not move it.
	 */
	public static final String APKDOWNLOADURL = "http://download.example/index.php?s=/Home/Ap";
	public static final String DISCOVER_BANNER = SERVER_URL+"Cttx_Fd_AdPageListInfo";

	public static final String DISCOVER_RESOURCE_VC_DETAIL = SERVER_URL+"Cttx_Fd_UserEntrepVcplateResources";// 创投模板详情接口
	public static final String Cttx_My_DeleteUserNotificationInfoList = SERVER_URL+"Cttx_My_DeleteUserNotificationInfoList";// 清空系统消息
	public static final String CTTX_FD_ENTREPRESOURCESLISTINFO = SERVER_URL+"Cttx_Fd_EntrepResourcesListInfo";//发现频道-创投资源列表预览接口
	public static final String CTTX_FD_ENTREPSERVICESLISTINFO = SERVER_URL+"Cttx_Fd_EntrepServicesListInfo";// 发现频道，创投企业列表接口
	public static final String CTTX_FD_GETENTREPBASDDETAILSINFO = SERVER_URL+"Cttx_Fd_GetEntrepBasdDetailsInfo";//发现频道-创投服务详细条目
	public static final String CTTX_FD_GETDEMANDJOBSPERSONNELINFOLIST = SERVER_URL+"Cttx_Fd_GetDemandJobsPersonnelInfoList";//发现频道-企业人才雇佣列表
	public static final String CTTX_FD_GETTECHNICALPERSONNEINFOLISTEX = SERVER_URL+"Cttx_Fd_GetTechnicalPersonneInfoListEx";//首页-创业人才寻求列表

	public static final String CTTX_FD_GETUSERCREATEACTIVEORDERINFO = SERVER_URL+"Cttx_Fd_GetUserCreateActiveOrderInfo";// 获取用户活动订单
	public static final String CTTX_FD_APPLICATIONININCUBATOR = SERVER_URL+"Cttx_Fd_ApplicationInIncubator";//发现频道-入驻孵化器申请
	public static final String CTTX_FD_USERADDPROJATTENTINFO = SERVER_URL+"Cttx_Fd_UserAddProjAttentInfo";//关注项目
	public static final String CTTX_FD_USERCNACELATTENTPROJINFO = SERVER_URL+"Cttx_Fd_UserCnacelAttentProjInfo";//取消关注项目
	public static final String CTTX_FD_USERTHUMBPROJINFOTODB = SERVER_URL+"Cttx_Fd_UserThumbProjInfoToDb";//项目点赞
	public static final String CTTX_FD_USERCANCELTHUMBPROJINFOTODB = SERVER_URL+"Cttx_Fd_UserCancelThumbProjInfoToDb";//项目取消点赞接口
	public static final String CTTX_FD_USERMEETPROJINFOTODB = SERVER_URL+"Cttx_Fd_UserMeetProjInfoToDb";//项目约见
	public static final String CTTX_FD_USERREPORTACTIVE = SERVER_URL+"Cttx_Fd_UserReportActive";//添加用户报名参加活动
	
	public static final String CTTX_FD_GETPROJMONORAILINFO = SERVER_URL+"Cttx_Fd_GetProjMonorailInfo";// 用户查看项目详情信息
	
	//新增创投发现接口
	public static final String CTTX_FD_PERSONPROJLISTS = SERVER_URL+"Cttx_Fd_PersonProjListS";//用户发现已发布的创项目列表
	public static final String CTTX_FD_PERSONPROJLISTSH = SERVER_URL+"Cttx_Fd_PersonProjListSH";//项目浏览人数
	/**
	 * Built on DISCOVER_INVESTORS, so it is evaluated at class initialization rather than folded
	 * at compile time. Naming DISCOVER_INVESTORS by simple name in an initializer above its
	 * declaration is an illegal forward reference that will not compile, so this constant must
	 * stay below it.
	 */
	public static final String CT_GETINVESTORSPERSONINFOLISTE = DISCOVER_INVESTORS +"Ct_GetInvestorsPersonInfoListE";//用户发现我关注且已约见的投资人
	/**
	 * Same dependency as the line above: it follows whatever DISCOVER_INVESTORS resolved to when
	 * the class was initialized.
	 */
	public static final String CTTX_FD_GETINVESTORSPERSONINFOLISTS = DISCOVER_INVESTORS + "Cttx_Fd_GetInvestorsPersonInfoListS";

	public static final String DISCOVER_RESOURCE_LIST = SERVER_URL+"Cttx_Fd_UserEntrepResourcesListInfo";// 创投资源列表预览接口
	public static final String DISCOVER_TECHNICAL_LIST = SERVER_URL+"Cttx_Fd_GetTechnicalPersonneInfoListS";// 创业人才列表接口
	public static final String DISCOVER_ACTIVITY_LIST = SERVER_URL+"Cttx_Fd_GetUserCreateActiveInfoList";// 活动列表接口
	public static final String DISCOVER_PARTNER_LIST = SERVER_URL+"Cttx_Fd_GetPartnerPersonInfoListS";// 寻找合伙人列表接口
	public static final String DISCOVER_PROJECT_DETAIL = SERVER_URL+"Cttx_Fd_GetProjectDetailsByCtUserId";// 项目详情接口
	public static final String DISCOVER_ACTIVITY_DETAIL = SERVER_URL+"Cttx_Fd_UserActiveDetailsInfo";// 活动详情接口
	public static final String DISCOVER_RESOURCE_DETAIL = SERVER_URL+"Cttx_Fd__UserEntrepGovResources";// 政府资源详情接口
	public static final String DISCOVER_RESOURCE_CHANNEL_DETAIL = SERVER_URL+"Cttx_Fd_UserEntrepChannelResources";// 创投资源详情接口

	public static final String CTTX_GG_GETALLENTREPADPAGES = SERVER_URL+"Cttx_Gg_GetAllEntrepAdPages";// 全部推广
	/**
	 * Not final, so it is not a compile-time constant. Other classes read its current value at run
	 * time, and any code may reassign it, which affects every later reader. The same holds for the
	 * three other non-final endpoint fields in this class.
	 */
	public static String CTTX_HM_USERDYNAMICCOMMENTSBYDYNAMICID = SERVER_URL+"Cttx_Hm_UserDyDynamicCommentsByDynamicId";

	public static String CTTX_HM_USERGETTHUMBFRIENDPERSONINFO = SERVER_URL+"Cttx_Hm_UserGetThumbFriendPersonInfo";
	public static final String CTTX_HM_ADPAGELISTINFO = SERVER_URL+"Cttx_Hm_AdPageListInfo";//首页条广告接口
	/**
	 * Another non-final endpoint. A reassignment anywhere changes the address every later caller
	 * uses for this push operation.
	 */
	public static String CTTX_HM_USERPUSHREALTIMEDYNAMICALLY = SERVER_URL+"Cttx_Hm_UserDyPushRealTimeDynamically";// 创运圈实时动态推送
	public static final String CTTX_HM_GETHEADLINEINFOLIST = SERVER_URL+"Cttx_Hm_GetHeadlineInfoList";//头条预览接口
	public static final String CTTX_HM_GETHEADLINEINFOLISTTOP = SERVER_URL+"Cttx_Hm_GetHeadlineInfoListTop";//头条头部广告接口
	public static final String CTTX_HM_REPORTBADDYNAMICINFORMATION = SERVER_URL+"Cttx_Hm_ReportBadDynamicInformation";//创运圈，不良动态信息上报接口
	public static final String CTTX_HM_USERNEWADDDYNAMICINFO = SERVER_URL+"Cttx_Hm_UserNewAddDynamicInfo";//新增用户提交粉色列表动态信息
	public static final String CTTX_HM_USERTHUMBCOMMENTBYCTUSERID = SERVER_URL+"Ctttx_Dy_UserThumbCommentByCtUserId";// 创运圈个人写动态点赞
	/**
	 * Produces exactly the same string as URL_CTTX_HM_USERCANCELTHUMBDYNAMICBYCTUSERID(). Editing
	 * one path without the other makes the two call sites diverge.
	 */
	public static final String CTTX_HM_USERCANCELTHUMBCOMMENTBYCTUSERID = SERVER_URL+"Cttx_Hm_UserCancelThumbDynamicByCtUserId";// 个人写动态取消点赞
	public static final String CTTX_HM_GETCALLUSERFRIENDINFO = SERVER_URL+"Cttx_Hm_GetCallUserFriendInfo";// 获取好友留言推送列表接口
	public static final String CTTX_HM_USERVIEWDETAILSOFDYNAMIC = SERVER_URL+"Cttx_Hm_UserViewDetailsOfDynamic";// 查看单条动态详细数据点击点赞人数
	public static final String CTTX_HM_USERVIEWTOPMSGTOCLICKTOTALNUM = SERVER_URL+"Cttx_Hm_UserViewTopMsgToClickTotalNum";// 首页信息页面打开
	public static final String CTTX_MS_GETUSERCOMMENTFRDINFOLIST = SERVER_URL+"Cttx_Ms_GetUserCommentFrdInfoList";//获取想我推送的留言分页列表
	public static final String CTTX_MS_GETUSERTHUMBFRDINFOLIST = SERVER_URL+"Cttx_Ms_GetUserThumbFrdInfoList";//获取创运圈中点赞、评论通知列表
	public static final String CTTX_MS_GETUSERCALLFRDINFOLIST = SERVER_URL+"Cttx_Ms_GetUserCallFrdInfoList";//呼叫我的信息
	public static final String CTTX_MS_GETUSERNOREADINFONUM = SERVER_URL+"Cttx_Ms_GetUserNoReadInfoNum";//用户未读留言信息（写信）
	/**
	 * Same text as getFriendListV1() returns. This field is inlined into its callers at compile
	 * time, while the getter is resolved through this class. After an edit, only the getter's
	 * callers see the new value without being recompiled.
	 */
	public static final String CTTX_MS_GETUSERFRIENDLISTINFOV1 = SERVER_URL+"Cttx_Ms_GetUserFriendListInfoV1";//快速请求好友列表数据
	
	/**
	 * Group lookups switch to SERVER_URL_CR here, while the message endpoints just above stay on
	 * SERVER_URL. The prefix in the name does not tell which base a constant uses.
	 */
	public static final String CTTX_MS_GETUSERGROUPPROPINFOBYCTGROUPID = SERVER_URL_CR+"Cttx_Ms_GetUserGroupPropInfoByCtGroupId";// 获取群组信息
	public static final String CTTX_MS_USERGETTALKGROUPMEMBERINFOBYGROUPID = SERVER_URL_CR+"Cttx_Ms_UserGetTalkGroupMemberInfoByGroupId";//获取群成员信息
	
	public static final String CTTX_MS_USERDISPOSEGROUPNOTIFICAL = SERVER_URL_CR+"Cttx_Ms_UserDisposeGroupNotifical";//同意/拒绝 群组邀请
	public static final String CTTX_MS_USERGETTALKGROUPMEMBERINFOBYGROUPIDALL = SERVER_URL_CR+"Cttx_Ms_UserGetTalkGroupMemberInfoByGroupIdAll";// 根据群ID获取群成员详细信息
	
	public static final String CTTX_MS_QRCODESCANNING = SERVER_URL+"Cttx_Ms_QrCodeScanning";
	public static final String CTTX_MS_USERDELETEPROJAUDITSTAT =  SERVER_URL+"Cttx_Ms_UserDeleteProjAuditStat";//删除本条创项目申请
	public static final String CTTX_MS_USERSUBMITPROJAUDITSTAT =  SERVER_URL+"Cttx_Ms_UserSubmitProjAuditStat";//用户提交创建项目申请
	public static final String CTTX_MS_USERSENDUSERMSGTOCLEINT = SERVER_URL+"Cttx_Ms_UserSendUserMsgToCleint";//发送消息到客户端
	
	public static final String CTTX_MY_GETUSERNOTIFICATIONINFOLIST = SERVER_URL+"Cttx_My_GetUserNotificationInfoList";//新增用户获取系统信息接口
	public static final String CTTX_MS_GETPLAYBACKUSERAUDIOMEETINFOLIST = SERVER_URL+"Cttx_Ms_GetPlayBackUserAudioMeetInfoList";//获取用户会议回放列表
	public static final String CTTX_MS_GETINITMEETAUDIOINFOBYCTMEETID = SERVER_URL+"Cttx_Ms_GetInitMeetAudioInfoByCtMeetId";//查询用户是否已存在音频约见
	public static final String CTTX_MS_GETUSERBARCODEINFO = SERVER_URL+"Cttx_Ms_GetUserBarCodeInfo";//用户二维码生成
	public static final String CTTX_MS_USERINVITEFRIENDSJOINGROUP = SERVER_URL_CR+"Cttx_Ms_UserInviteFriendsJoinGroup";//用户邀请加入群组(扫码)
	public static final String CTTX_MS_USERQUITFRIENDSJOINGROUP = SERVER_URL_CR+"Cttx_Ms_UserQuitFriendsJoinGroup";
	public static final String CTTX_MS_USEROBJECTISEXISTBYCTOBJID = SERVER_URL_CR+"Cttx_Ms_UserObjectIsExistByCtObjId";
	
	public static final String CTTX_MS_GETUSERGROUPNOTIFICALBYCTUSERID = SERVER_URL_CR+"Cttx_Ms_GetUserGroupNotificalByCtUserId";//获取群组通知信息
	
	public static final String CTTX_MS_GETRONGCLOUDGROUPINFOBYCTUSERID = SERVER_URL_CR+"Cttx_Ms_GetRongCloudGroupInfoByCtUserId";//获取发现群组
	public static final String CTTX_MS_GETUSERRONGCLOUDTOKENBYCTUSERID = SERVER_URL_CR+"Cttx_Ms_GetUserRongCloudTokenByCtUserId";// 获取融云连接Token
	public static final String CTTX_MS_DELAGREETOFRIENDREQUESTEX = SERVER_URL+"Cttx_Ms_DelAgreeToFriendRequestEx";// 同意并处理好友请求
	public static final String CTTX_MS_DELAGREETOFRIENDINFO = SERVER_URL+"Cttx_Ms_DelAgreeToFriendInfo";
	public static final String CTTX_MY_ADDENTREPINCUBATIONMENTORS = SERVER_URL + "Cttx_My_AddEntrepIncubationMentors";//企业用户创建服务——服务团队信息
	public static final String CTTX_MY_UPDATEENTREPINCUBATIONMENTORS = SERVER_URL + "Cttx_My_UpdateEntrepIncubationMentors";
	public static final String CTTX_MY_GETENTREPINCUBATIONMENTORSINFO = SERVER_URL + "Cttx_My_GetEntrepIncubationMentorsInfo";//获取服务——服务团队信息
	public static final String CTTX_MY_PROJSUMMONRESINFOLIST = SERVER_URL + "Cttx_My_ProjSummonResInfoList";//汇聚本地或关键字企业资源

	//新增创项目约见
	public static final String CTTX_MT_GETMEETAUDIOLIVEDETAILBYCTMEETID = SERVER_URL + "Cttx_Mt_GetMeetAudioLiveDetailByCtMeetId";//根据会议编号查看会议视频详细信息

	public static final String CTTX_MT_GETMYVCPROJVEDIONINFOLIST =SERVER_URL + "Cttx_Mt_GetMyVcProjVedionInfoList"; // 获取获取约见项目列表
	public static final String CTTX_GETDISCOVERPROJLISTBYCTUSERIDR = SERVER_URL + "Cttx_GetDiscoverProjListByCtUserIdR"; //根据用户创业区域获取项目信息列表
	public static final String CTTX_GETDISCOVERPROJLISTBYCTUSERIDTRAN = SERVER_URL +"Cttx_GetDiscoverProjListByCtUserIdTran"; //初始化项目路演列表接口

	//新增投资机构列表接口
	public static final String CTTX_GETINVESTORSINVINSTITUTINFOLIST =  DISCOVER_INVESTORS + "Cttx_GetInvestorsInvInstitutInfoList";



	/***
	 *app版本更新
	 */
	public static final String CT_ROMOTEAPPISUPDATE = SERVER_URL+"Ct_RomoteAppIsUpdate";

	/**
	 * Also non-final, so its value is whatever was last assigned, not necessarily the text written
	 * here.
	 */
	public static String CTTX_LG_GETUSERTOPPAGEPHOTO = SERVER_URL+"Cttx_Lg_GetUserTopPagePhoto"; //首页个人头像
	public static final String CTTX_MS_GETUSERINVOIDFRIENDLISTINFO = SERVER_URL_CR + "Cttx_Ms_GetUserInvoidFriendListInfo";// 群成员邀请列表


	public static final String CTTX_MS_DELAGREETOFRIENDREQUEST = SERVER_URL + "Cttx_Ms_DelAgreeToFriendRequest";
	public static final String CTTX_MY_COMMMSGJSONADDEDUHIS = SERVER_URL+"Cttx_My_CommMsgJsonAddEduHis";
	public static final String CTTX_MY_UPDATEENTREPSERPROJ = SERVER_URL+"Cttx_My_UpdateEntrepSerProj";
	public static final String CTTX_MS_USERGETLBSUSERRELFRIEND = SERVER_URL+"Cttx_ms_UserGetLbsUserRelFriend";
	

	public static final String CTTX_GETUSERNETWORKEXTENSIONINFO =SERVER_URL+"Cttx_GetUserNetWorkExtensionInfo"; //获取用户关联
	public static final String CTTX_MS_USERSHAREFORWARDMEETINFO =SERVER_URL+"Cttx_Ms_UserShareForwardMeetInfo"; //分享转发会议信息(客户端)
	public static final String CT_USERSETAUDIOMEETTIMETIP =SERVER_URL+"Ct_UserSetAudioMeetTimeTip"; //添加约见前置操作(预约时间宝等)
	public static final String CTTX_TP_USERCANCELAUDIOMEETTIMETIP =SERVER_URL+"Cttx_Tp_UserCancelAudioMeetTimeTip"; //约见会议取消提前操作处理(时间宝等)


	public static final String CTTX_NETWORKREQUESTRESPONSE =SERVER_URL+"Cttx_NetworkRequestResponse"; //网络请求路径回执

	public static final String CT_USERJOINMSGROUPINFOTALK = SERVER_URL_CR + "Ct_UserJoinMsGroupInfoTalk";
	public static final String CT_USERQUITMSGROUPINFOTALK = SERVER_URL_CR + "Ct_UserQuitMsGroupInfoTalk";

	public static final String CT_GETALLINCLUDEDITEMNUM =SERVER_URL+"Ct_GetAllIncludedItemNum"; //获取用户企业用户项目数量
	public static final String CTTX_MY_USERUPDATEENTREPSERVICETYPE=SERVER_URL+"Cttx_My_UserUpdateEntrepServiceType"; //修改用户的服务类型
	public static final String CTTX_MY_DELETEINCUBATIONIMAGEINFO = SERVER_URL+"Cttx_My_DeleteIncubationImageInfo";
	public static final String CTTX_MY_WRITEUSERNOTIFICATIONINFOLIST = SERVER_URL+"Cttx_My_WriteUserNotificationInfoList"; //系统信息模板发送
	public static final String CT_USERFORWARDTOCLICKTOTALNUM =SERVER_URL+"Ct_UserForwardToClickTotalNum"; //服务器统计群转发点击加1
	public static final String CTTX_TP_GETENTREPTOPICDETAILSINFOEX = SERVER_URL+"Cttx_Tp_GetEntrepTopicDetailsInfoEx";
	public static final String CTTX_TP_GETENTREPTOPICLISTINFO = SERVER_URL+"Cttx_Tp_GetEntrepTopicListInfo";
	
	public static final String CTTX_MY_DYNAMICTOPPAGELISTM = SERVER_URL+"Cttx_My_DynamicTopPageListM"; //获取头条预览接口

	public static final String CTTX_LG_USERSUBAUXINFOV1 = SERVER_URL+"Cttx_Lg_UserSubAuxInfoV1";
	public static final String CTTX_TP_ENTREPUSERDELETETOPICCOMMENTBYTOPICINDEX = SERVER_URL+"Cttx_Tp_EntrepUserDeleteTopicCommentByTopicIndex";
	public static final String CTTX_TP_GETENTREPTOPICDETAILSINFO = SERVER_URL+"Cttx_Tp_GetEntrepTopicDetailsInfo";
	public static final String CTTX_RG_USERVALIEDSTATUSBYCTUSERID = SERVER_URL+"Cttx_Rg_UserValiedStatusByCtUserId";
	//延时项目添加二级页面接口
	public static final String CTTX_MY_COMMMSGJSONADDWORKHIS  = SERVER_URL+"Cttx_My_CommMsgJsonAddWorkHis";
	public static final String CTTX_MY_COMMMSGJSONMIFWORKHIS = SERVER_URL+"Cttx_My_CommMsgJsonMifWorkHis";
	public static final String CTTX_MY_COMMMSGJSONMIFEDUHIS = SERVER_URL+"Cttx_My_CommMsgJsonMifEduHis";
	public static final String CTTXMY_COMMMSGJSONDELEDUHIS = SERVER_URL+"Cttx_My_CommMsgJsonDelEduHis";
	public static final String CTTX_MY_COMMMSGJSONDELWORKHIS =SERVER_URL+"Cttx_My_CommMsgJsonDelWorkHis";
	public static final String CTTX_MY_ADDUSERFEEDBACKINFO = SERVER_URL+"Cttx_My_AddUserFeedBackInfo";

	public static final String CTTX_MY_COMPLATEUPDATEBACKENTREP = SERVER_URL+"Cttx_My_ComplateUpdateBackEntrep";//最新修改后台参数提交(子表和主表)

	public static final String CTTX_MS_USERSETTOPGROUPBYCTGROUPID = SERVER_URL_CR+"Cttx_Ms_UserSetTopGroupByCtGroupId"; //创建并设置群热度

	public static final String CTTX_MY_UPDATEENTREPCASE = SERVER_URL+"Cttx_My_UpdateEntrepCase"; //进退场 修改退场案例
	public static final String CTTX_MY_GETUSERTASKINFO = SERVER_URL+ "Cttx_My_GetUserTaskInfo"; //获取用户任务表信息

	public static final String CTTX_MY_GETACTIVEREPORTUSERLIST = SERVER_URL+"Cttx_My_GetActiveReportUserList";
	public static final String CTTX_MY_GETENTRPRESINCUBATIONCASE = SERVER_URL+"Cttx_My_GetEntrpResIncubationCase";
	public static final String CTTX_MY_MANDATORYDELAYACTIVITY = SERVER_URL+"Cttx_My_MandatoryDelayActivity";
	public static final String CTTX_MY_PERSONDISPOSETASKINFO = SERVER_URL+"Cttx_My_PersonDisposeTaskInfo";
	public static final String CTTX_MY_PUBLISHPROJDYNAMIC = SERVER_URL+"Cttx_My_PublishProjDynamic";
	public static final String CTTX_MY_UPDATEENTREPCONDTION = SERVER_URL+"Cttx_My_UpdateEntrepCondition";
	public static final String CTTX_MY_UPDATEENTREPSERVICECONDITION = SERVER_URL+"Cttx_My_UpdateEntrepServiceCondition";
	public static final String CTTX_MY_USERCHANGEPASSORD = SERVER_URL+"Cttx_My_UserChangePassword";
	public static final String CTTX_MY_USERDISPOSEBEHAVIOR = SERVER_URL+"Cttx_My_UserDisposeBehavior";
	public static final String CTTX_MY_USEREDUHISLIST = SERVER_URL+"Cttx_My_UserEduHisList";
	public static final String CTTX_MY_USERFORCEDTOCANCELACTIVITIES = SERVER_URL+"Cttx_My_UserForcedToCancelActivities";
	public static final String CTTX_MY_USERGETENPTRYPROPITEA = SERVER_URL+"Cttx_My_UserGetEnptryPropiteA";
	public static final String CTTX_MY_USERGETPERSONZONEEDIT = SERVER_URL+"Cttx_My_UserGetPersonZoneEdit";
	public static final String CTTX_MY_USERRLEVANCEATTENDORGOOD = SERVER_URL+"Cttx_My_UserRlevanceAttendOrGood";
	public static final String CTTX_MY_USERWORKHISLIST = SERVER_URL+"Cttx_My_UserWorkHisList";

	// 未被调用的测试服务器地址
	private static String serverUrl(){
		return isTest == true ? "http://test-server.example:40830/LbjhService.svc/" : "http://203.0.113.10:8013/LbjhService.svc/";
	}

	/**
	 * Each getter returns a concatenation of a constant base and a literal. That is itself a
	 * constant expression, so every call returns the same interned String instance and no string
	 * is built at call time.
	 */
	public static String getState() { //获取来聊吧接口状态
		return SERVER_URL + "Cttx_Hm_UserAddDynamicInfo";
	}

	/**
	 * Getter names here spell the operation in upper case with a URL_ prefix. The returned text
	 * still comes from SERVER_URL, like the getters that use get-style names.
	 */
	public static String URL_CTTX_HM_DYNAMICTOPPAGELISTT() { //头条刷新url
		return SERVER_URL + "Cttx_Hm_DynamicTopPageListT";
	}

	public static String URL_CTTX_HM_USERTHUMBDYNAMICBYCTUSERID() { //头条点赞
		return SERVER_URL + "Cttx_Hm_UserThumbDynamicByCtUserId";
	}
	/**
	 * Returns the same text as the CTTX_HM_USERCANCELTHUMBCOMMENTBYCTUSERID field, so the two must
	 * be changed together.
	 */
	public static String URL_CTTX_HM_USERCANCELTHUMBDYNAMICBYCTUSERID() { //头条取消点赞
		return SERVER_URL + "Cttx_Hm_UserCancelThumbDynamicByCtUserId";
	}

	public static String getLogin() { //登陆功能接口
		return SERVER_URL + "Cttx_Lg_UserLoginInfo";
	}

	public static String getPwd(){ //修改密码
		return SERVER_URL + "Cttx_Lg_UserForgotPassword";
	}
	public static String getRegistered() { //注册功能接口
		return SERVER_URL + "Cttx_Rg_UserRegister";
	}

	public static String getIsRegistered() {
		//判断用户是否注册过
		return SERVER_URL + "Cttx_Lg_UserExistInfo";
	}

	public static String getIndividual() {
		return SERVER_URL + "Cttx_My_UserMyStartPageInfo";//创业者个人详情
	}

	public static String getVisitIterface() {
		//个人截面访客
		return SERVER_URL + "Cttx_My_GetUserFriendInfoList";
	}

	public static String getAttentionInterface() {
		//关注人
		return SERVER_URL + "Cttx_My_GetUserAttentInfoList";
	}
	public static String getFansInterface() {
		//粉丝截面
		return SERVER_URL + "Cttx_My_GetUserFansInfoList";
	}

	public static String getAccountInformation() {
		//账户信息
		return SERVER_URL + "Cttx_My_GetUserAccountInfo";
	}
	public static String getMyProject() {
		return SERVER_URL + "Cttx_My_PersonProjList";
	}

	public static String getLabelInterface() {
		return SERVER_URL + "Cttx_Hm_AuditDynamicLabel";
	}

	public static String getFriendList() {
		return SERVER_URL + "Cttx_Ms_GetUserFriendListInfo";
	}

	/**
	 * Duplicates the text of the CTTX_MS_GETUSERFRIENDLISTINFOV1 field. getFriendList() above
	 * targets the non-V1 operation, which is a separate endpoint.
	 */
	public static String getFriendListV1() {
		return SERVER_URL + "Cttx_Ms_GetUserFriendListInfoV1";
	}



	/**
	 * The only getter on SERVER_URL_CR; every other getter uses SERVER_URL. The block comment sits
	 * inside the method body, so it is not Javadoc for this method.
	 */
	public static String getPersonInterface() {
		/**
		 * 个人信息截面
		 */
		return SERVER_URL_CR + "Cttx_My_UserPersonZoomInfo";
	}



	/**
	 * Returns the V1 friend-request operation on SERVER_URL. No getter here targets a non-V1
	 * variant of it.
	 */
	public static String getAddFriend() {

		return SERVER_URL + "Cttx_Ms_FriendRequestPutInStorageV1";
	}

	public static String getAddLook() {
		return SERVER_URL + "Cttx_My_UserAddAttentInfo";
	}

	 /**
	  * The constants from here to the end of this group are split across lines but are still
	  * single constant expressions joined at compile time. All of them use SERVER_URL.
	  */
	 public static final String CTTX_ME_UPDATEPROJECTROADSHOWSTATE = SERVER_URL
	 + "Cttx_Me_UpdateProjectRoadshowState";
	 public static final String CTTX_MT_USEREXITMEETINFOBYCTUSERID =
	 SERVER_URL + "Cttx_Mt_UserExitMeetInfoByCtUserId";
	 public static final String CTTX_MT_USERJOINMEETINFOBYCTUSERID =
	 SERVER_URL + "Cttx_Mt_UserJoinMeetInfoByCtUserId";
	 public static final String CTTX_MT_VCPROJVEDIONINFOLIST = SERVER_URL +
	 "Cttx_Mt_VcProjVedionInfoList";
	 public static final String CTTX_MT_GETINVITUSERAUDIOMEETINFOLIST =
	 SERVER_URL + "Cttx_Mt_GetInvitUserAudioMeetInfoList";
	 public static final String CTTX_MY_ADDENTREPRESOWERADSINFO = SERVER_URL
	 + "Cttx_My_AddEntrepResOwerAdsInfo";
	 public static final String CTTX_MY_ADDENTREPSERPROJ = SERVER_URL +
	 "Cttx_My_AddEntrepSerProj";
	 public static final String CTTX_MY_CREATEENTREPRESINFO = SERVER_URL +
	 "Cttx_My_CreateEntrepResInfo";
	 public static final String CTTX_MY_CREATEENTREPSERVICESINFO = SERVER_URL
	 + "Cttx_My_CreateEntrepServicesInfo";
	 public static final String CTTX_MY_DELETEENTREPRESOWERADSINFO = SERVER_URL
	 + "Cttx_My_DeleteEntrepResOwerAdsInfo";
	 public static final String CTTX_MY_DELETEENTREPSERSERVICESTYPE =
	 SERVER_URL + "Cttx_My_DeleteEntrepSerServicesType";
	 public static final String CTTX_MY_DELETEPROJINFOTODB = SERVER_URL +
	 "Cttx_My_DeleteProjInfoToDb";
	 public static final String CTTX_MY_DELETERESINFOTODB = SERVER_URL +
	 "Cttx_My_DeleteResInfoToDb";
	 public static final String CTTX_MY_DELETESERVICEINFOTODB = SERVER_URL +
	 "Cttx_My_DeleteServiceInfoToDb";
	 public static final String CTTX_MY_DELETESERVICEIMAGEINFO = SERVER_URL +
	 "Cttx_My_DeleteServiceImageInfo";
	 public static final String CTTX_MY_GETENTREPRESTYPE = SERVER_URL +
	 "Cttx_My_GetEntrepResType";

	 public static final String CTTX_MY_GETENTREPSERVICESPROVSERARY =
	 SERVER_URL + "Cttx_My_GetEntrepServicesProvSerAry";
	 public static final String CTTX_MY_GETENTREPSPANCERESOURTYPE =
	 SERVER_URL + "Cttx_My_GetEntrepSpanceResourType";
	 public static final String CTTX_MY_GETENTRPRESOWERANDADS = SERVER_URL +
	 "Cttx_My_GetEntrpResOwerAndAds";
	 public static final String CTTX_MY_GETPERSONPROJLISTBYCTUSERID = SERVER_URL
	 + "Cttx_My_GetPersonProjListByCtUserId";
	 public static final String CTTX_MY_GETPROJCRTINITSELINFOARRAY =
	 SERVER_URL + "Cttx_My_GetProjCrtInitSelInfoArray";
	 public static final String CTTX_MY_GETPROJTEAMINFO = SERVER_URL +
	 "Cttx_My_GetProjTeamInfo";
	 public static final String CTTX_MY_GETUSERAPPLYINFO = SERVER_URL +
	 "Cttx_My_GetUserApplyInfo";
	 public static final String CTTX_MY_GETUSERENTREPSERVICESLABINFO =
	 SERVER_URL + "Cttx_My_GetUserEntrepServicesLabInfo";
	 public static final String CTTX_MY_GETUSERINITEDITENTREPBASDINFO =
	 SERVER_URL + "Cttx_My_GetUserInitEditEntrepBasdInfo";
	 public static final String CTTX_MY_GETUSERINITEDITENTREPSERVICEBASDINFO =
	 SERVER_URL + "Cttx_My_GetUserInitEditEntrepServiceBasdInfo";
	 /**
	  * A separate V1 operation beside the non-V1 constant above. The two are distinct endpoints,
	  * so swapping one for the other changes which server operation a caller reaches.
	  */
	 public static final String CTTX_MY_GETUSERINITEDITENTREPSERVICEBASDINFOV1
	 = SERVER_URL + "Cttx_My_GetUserInitEditEntrepServiceBasdInfoV1";

	 public static final String CTTX_MY_NEWCREATEENTREPRESINFO = SERVER_URL +
	 "Cttx_My_NewCreateEntrepResInfo";

	 public static final String CTTX_MY_NEWCREATEENTREPSERVICESINFO =
	 SERVER_URL + "Cttx_My_NewCreateEntrepServicesInfo";
	 public static final String CTTX_MY_UPDATEENTREPRESINFO = SERVER_URL +
	 "Cttx_My_UpdateEntrepResInfo";
	 public static final String CTTX_MY_UPDATEENTREPRESOWERADSINFO = SERVER_URL
	 + "Cttx_My_UpdateEntrepResOwerAdsInfo";
	 public static final String CTTX_MY_UPDATEENTREPRESSERVERINFO = SERVER_URL
	 + "Cttx_My_UpdateEntrepResServerInfo";
	 public static final String CTTX_MY_UPDATEENTREPSERVICESINFO = SERVER_URL +
	 "Cttx_My_UpdateEntrepServicesInfo";
	 public static final String CTTX_MY_USERBACKOFENTREPEDIT = SERVER_URL +
	 "Cttx_My_UserBackOfEntrepEdit";
	 public static final String CTTX_MY_USERCNACELATTENTINFO = SERVER_URL +
	 "Cttx_My_UserCnacelAttentInfo";
	 public static final String CTTX_MY_USERCREATEPROJECTINFOTODB = SERVER_URL +
	 "Cttx_My_UserCreateProjectInfoToDb";
	 public static final String CTTX_MY_USEREDITINITPROJINFO = SERVER_URL +
	 "Cttx_My_UserEditInitProjInfo";
	 public static final String CTTX_MY_USEREDITPROJECTINFOTODB = SERVER_URL +
	 "Cttx_My_UserEditProjectInfoToDb";
	 public static final String CTTX_MY_USERGOODANDATTEN = SERVER_URL +
	 "Cttx_My_UserGoodAndAtten";
	 public static final String CTTX_MY_USERPROJADDTEAMINFO = SERVER_URL +
	 "Cttx_My_UserProjAddTeamInfo";
	 public static final String CTTX_MY_USERPROJEDITTEAMINFO = SERVER_URL +
	 "Cttx_My_UserProjEditTeamInfo";
	 public static final String CTTX_MY_USERSUBIMTACTIVEINFOTODB = SERVER_URL +
	 "Cttx_My_UserSubimtActiveInfoToDb";
	 public static final String CTTX_MY_USERSUBIMTPROJINFOTODB = SERVER_URL +
	 "Cttx_My_UserSubimtProjInfoToDb";
	 public static final String CTTX_MY_USERSUBIMTRESINFOTODB = SERVER_URL +
	 "Cttx_My_UserSubimtResInfoToDb";
	 public static final String CTTX_MY_USERSUBIMTSERVICEINFOTODB = SERVER_URL +
	 "Cttx_My_UserSubimtServiceInfoToDb";
	 public static final String CTTX_MY_USERUPDATEPERSONINFOV1 = SERVER_URL +
	 "Cttx_My_UserUpdatePersonInfoV1";
	 public static final String CTTX_MY_USERUPDATEPHOTO = SERVER_URL +
	 "Cttx_My_UserUpdatePhoto";

	 /**
	  * These friend-request constants use a MSG prefix in their names while their paths use Ms.
	  * When tracing calls, search for the path text rather than the prefix.
	  */
	 public static final String CTTX_MSG_AGREETOFRIENDREQUEST = SERVER_URL +
	 "Cttx_Ms_AgreeToFriendRequest";
	 public static final String CTTX_MSG_GETFRIENDREQUEST = SERVER_URL +
	 "Cttx_Ms_GetFriendRequest";
	 public static final String CTTX_MT_GETMEETAUDIODETAILBYCTMEETID =
	 SERVER_URL + "Cttx_Mt_GetMeetAudioDetailByCtMeetId";
	 public static final String CTTX_DY_USERDELTETHASECOMMENTINFO = SERVER_URL
	 + "Cttx_Dy_UserDeltetHaseCommentInfo";
	 public static final String CTTX_MY_DELETEDYNAMICCOMMENT = SERVER_URL +
	 "Cttx_My_DeleteDynamicComment";
	 public static final String CTTX_LG_LOGINUSERNICKNAMEEXIST = SERVER_URL +
	 "Cttx_Lg_LoginUserNickNameExist";
	 public static final String CTTX_MY_GETUSERALLRULEINFO = SERVER_URL +
	 "Cttx_My_GetUserAllRuleInfo";
	 public static final String CTTX_MY_GETUSERADDACTIVEINFOLIST = SERVER_URL +
	 "Cttx_My_GetUserAddActiveInfoList";
	 // 用户创建活动
	 public static final String CTTX_MY_USERCREATEACTIVE = SERVER_URL + "Cttx_My_UserCreateActive";


	/**
	 * Plain literals, not read from any property and not built by ftpUrl(). Unlike FTP_URL, they
	 * do not react to isTest or ftp.host.
	 */
	public static final String FTP_USER_NAME = "FTP_USER_NAME";
	public static final String FTP_USER_PWD = "FTP_PASSWORD";

	public static final String FIP_PHONE = "cttxrm";

	// The FTP host; the system property "ftp.host" points it at another machine.
	private static String ftpUrl(){
		// System.getProperty returns the default when ftp.host is unset. That default is picked by
		// isTest as it stands during class initialization. The property must be set before this
		// class is first initialized, for example at JVM start; a later System.setProperty call
		// has no effect, because the result is stored only once.
		return System.getProperty("ftp.host", isTest == true ? "192.168.1.98" : "203.0.113.20");
	}

	/**
	 * Assigned once from ftpUrl() and not a compile-time constant, so readers in other classes get
	 * the value resolved at initialization. It stays fixed for as long as the class is loaded.
	 */
	public static final String FTP_URL = ftpUrl();
	/**
	 * Kept as text rather than an int, so callers that need a number must parse it. 21 is the
	 * standard FTP control port. Neither ftp.host nor isTest changes it.
	 */
	public static final String FTP_POST = "21";

	/**
	 * A fixed name literal, like the upload constants below it. None of them depends on FTP_URL,
	 * isTest or the ftp.host property, so switching FTP hosts leaves them as they are.
	 */
	public static final String FTP_IMG_UP_MASTER = "cttxmaster";
	public static final String FTP_IMG_UP_RESOUCE = "cttxres";
	public static final String FTP_IMG_UP_SERVICE = "cttxservices";
	public static final String FTP_IMG_UP_ACTIVE = "cttxactive";
	public static final String FTP_UP_PROJECT = "cttxproj";
	public static final String FTP_IMG_UP_DYNAMIC = "cttxdynamic";

}
