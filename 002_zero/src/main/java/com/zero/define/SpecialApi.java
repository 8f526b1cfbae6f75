/*
 * Shared constants for a special-call API: integer result codes, string API names, keys for the
 * bundle of API parameters, and the nested AssiFunc set of feature ids with a lookup that gives a
 * readable name for each one. Nothing here holds state, and nothing runs beyond getNameById.
 * Callers compare a result against the CODE_ values, pick an API by its API_ string, and pass
 * values under the KEY_ and PARAM_KEY_ names. Some codes share a value: CODE_SUCCEED and
 * CODE__GET_ASSI_SUPPORT_LIST_SUCCEED are both 1, and both failure codes are 0, so the context
 * says which one a value means.
 */
package com.zero.define;

/**
 * 特殊调用api
 */
public class SpecialApi {

  // ssjj的sdk version
  /** ssjj_sdk_api_version */
  public static final String Ssjj_SDK_API_VERSION = "3.7.13.0";
  /** ssjj_assi_api_version */
  public static final String Ssjj_ASSI_API_VERSION = "3.7.6.0";

  // ssjj api
  /** 成功 */
  public static final int CODE_SUCCEED = 1;
  /** 失败 */
  public static final int CODE_FAILED = 0;
  /** 取消 */
  public static final int CODE_CANCLE = 2;
  /** 进度对话框 */
  public static final int CODE_LOADING = 3;
  /** 未绑定 */
  public static final int CODE_SUCCESS_SENSELESS_UNBIND = 4;
  /** 已绑定 */
  public static final int CODE_SUCCESS_SENSELESS_BINDED = 5;
  /** 成功 */
  public static final int CODE__GET_ASSI_SUPPORT_LIST_SUCCEED = 1;
  /** 失败 */
  public static final int CODE__GET_ASSI_SUPPORT_LIST_FAILED = 0;
  
  //==================
  // KEY && VALUE
  //==================
  /**
   * @Description:获取支持的分享功能
   */
  public static final String API_AssiSupportFunc = "AssiSupportFunc";
  /**
   * @Description:检测支持的分享功能
   */
  public static final String API_CheckAssiSupportFunc = "CheckAssiFupportFunc";
  /**
   * @Description:无感账号设置
   */
  public static final String API_SenselessAccountSetFunc = "SenselessAccountSetFunc";
  /**
   * @Description:
   * 游客绑定查询
   */
  public static final String API_SenselessGetBindInfo = "SenselessGetBindInfo";
  /**
   * @Description:
   * (开放分享接口)
   */
  public static final String API_Share = "Share";
  /**
   * @Description:
   * (开放上传图片接口)
   */
  public static final String API_UploadPictureFunc = "UploadPictureFunc";
  /**
   * @Description:开放二维码登陆确认接口
   */
  public static final String API_ConfirmQRCodeLoginFunc = "ConfirmQRCodeLoginFunc";
  /**
   * @Description:开放二维码登陆接口
   */
  public static final String API_LoginByQRCodeFunc = "LoginByQRCodeFunc";
  /**
   * @Description:开放上传礼包码接口
   */
  public static final String API_GiftcodeUpload = "GiftcodeUpload";
  /**
   * @Description:支持功能列表的key
   */
  public static final String KEY_ASSI_FUNCS = "api_assi_funcs";
  /**
   * @Description:上传进度(当前)
   */
  public static final String KEY_UPLOAD_LOADING_CURRENT_FUNCS = "api_upload_loading_current_funcs";
  /**
   * @Description:上传进度(全部)
   */
  public static final String KEY_UPLOAD_LOADING_TOTAL_FUNCS = "api_upload_loading_total_funcs";

  /**
   * 针对api(API_AssiSupportFunc)提供的接口
   * <p>功能集合
   */
  public static class AssiFunc {
    
    /** 分享游戏 */
    public static final int SHARE_GAME = 1001;
    /** 分享图片 */
    public static final int SHARE_IMG = 1002;

    /** 通知 */
    public static final int NOTICE = 2001;
    /** 图片 */
    public static final int SHOW_PIC = 2002;
    /** 弹出客服界面 */
    public static final int SHOW_OCS = 2003;

    /** 个人中心 */
    public static final int WEB_USER = 3001;
    /** 论坛 */
    public static final int WEB_BBS = 3002;
    /** 充值 */
    public static final int WEB_CHARGE = 3003;
    /** 官网 */
    public static final int WEB_HOME = 3004;
    /** 活动列表 */
    public static final int WEB_ACTIVITY = 3005;
    /** 礼包 */
    public static final int WEB_GIFT = 3006;
     
    /** 圈子*/
    public static final int SHOW_SOCIETY = 5001;

    /** 隐藏菜单*/
    public static final int MENU_HIDE = 4001;

    /**
     * 根据id获取名称
     */
    public static String getNameById(int id) {
      // This default text is returned unchanged for any id the switch does not list, such as 0,
      // 1003 or 4002. Callers therefore always get a non-null name, even for ids added later on
      // the other side.
      String result = "新东西?";
      // The ids are grouped by thousands: 1xxx for sharing, 2xxx for notice, picture and service
      // screens, 3xxx for web pages, 4001 for hiding the menu and 5001 for the circle screen.
      // Because the cases are matched on exact values, the order of the cases does not matter.
      switch (id) {
        case SHARE_GAME:
          result = "分享游戏";
          break;
        case SHARE_IMG:
          result = "分享图片";
          break;

        case NOTICE:
          result = "通知";
          break;
        case SHOW_PIC:
          result = "图片";
          break;
        case SHOW_OCS:
          result = "客服";
          break;

        case WEB_USER:
          result = "个人中心";
          break;
        case WEB_BBS:
          result = "论坛";
          break;
        case WEB_CHARGE:
          result = "充值";
          break;
        case WEB_HOME:
          result = "官网";
          break;
        case WEB_ACTIVITY:
          result = "活动";
          break;
        case WEB_GIFT:
          result = "礼包";
          break;
        // MENU_HIDE (4001) is listed after the 3xxx web ids and before SHOW_SOCIETY (5001). It
        // sits in a separate group, so it is not a web page.
        case MENU_HIDE:
          result = "隐藏";
          break;
        case SHOW_SOCIETY:
          result = "圈子";
          break;
        // An unknown id falls through to here and leaves result at its starting placeholder.
        default:
          break;
      }
      // For example, getNameById(3003) matches WEB_CHARGE and returns the charge label, while
      // getNameById(9999) returns the placeholder.
      return result;
    }
  }
  
  /** 
   * @Description:获取上传图片接口的提交图片的KEY 
   */
  public static final String PARAM_KEY_UPLOAD_PICTURE = "param_upload_picture";
  /** 
   * @Description:获取上传图片接口的提交图片是否缩略图的KEY 
   */
  public static final String PARAM_KEY_UPLOAD_IS_SHRINK = "param_upload_is_shrink";
  
  /**
   * @Description:获取分享接口的分享类型 
   */
  public static final String PARAM_KEY_SHARE_TYPE = "param_share_type";
  /**
   * @Description:获取分享接口的分享的图片地址
   */
  public static final String PARAM_KEY_SHARE_ITEM_IMAGE_PATH = "param_share_item_image_path";
  /**
   * @Description:获取分享接口的分享的标题
   */
  public static final String PARAM_KEY_SHARE_ITEM_TITLE = "param_share_item_title";
  /**
   * @Description:获取分享接口的分享的内容 
   */
  public static final String PARAM_KEY_SHARE_ITEM_DESC = "param_share_item_desc";
  /**
   * @Description:获取分享接口的分享的链接
   */
  public static final String PARAM_KEY_SHARE_ITEM_LINK = "param_share_item_link";
  /**
   * @Description:是否在分享的链接后面加上参数
   */
  public static final String PARAM_KEY_SHARE_ITEM_IS_ADD_PARMS = "param_share_item_is_add_params";
  /**
   * @Description:获取二维码登陆url
   */
  public static final String PARAM_KEY_QRC_URL = "param_qrc_url";
  /**
   * @Description:获取礼包码
   */
  public static final String PARAM_KEY_GIFTCODE_VALUE = "param_giftcode_value";
  /**
   * @Description:获取礼包码服务器ID
   */
  public static final String PARAM_KEY_GIFTCODE_SERVERID= "param_giftcode_serverId";
  /**
   * @Description:获取礼包码角色
   */
  public static final String PARAM_KEY_GIFTCODE_ROLENAME = "param_giftcode_roleName";
  /**
   * @Description:获取绑定信息
   */
  public static final String PARAM_KEY_SENSELESS_GET_BINDINFO = "param_get_bindinfo";
}
