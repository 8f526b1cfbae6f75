/*
 * Shared constants for special SDK functions: API names used as call identifiers, keys and
 * parameter keys for passing values, numeric result codes, and the assistant function ids with
 * their display labels. The class holds no state; callers compare against these values.
 */
package com.zero.define;

public class SpecialApi {
    public static final String Ssjj_SDK_API_VERSION = "3.7.13.0";	//SDK特殊功能API版本标志位
    public static final String Ssjj_ASSI_API_VERSION = "3.7.6.0";	//助手API版本标志位

	public static final String API_UploadPictureFunc = "UploadPictureFunc";
	public static final String API_LoginByQRCodeFunc = "LoginByQRCodeFunc";
    public static final String API_ConfirmQRCodeLoginFunc = "ConfirmQRCodeLoginFunc";
    public static final String API_CheckAssiSupportFunc = "CheckAssiFupportFunc";//助手获取support func
    public static final String API_AssiSupportFunc = "AssiSupportFunc";//助手被调用
	public static final String API_GiftcodeUpload = "GiftcodeUpload";
    
    public static final String API_SenselessAccountSetFunc = "SenselessAccountSetFunc";//无角色账号设置
	public static final String API_SenselessGetBindInfo = "SenselessGetBindInfo";//无角色账号获取绑定信息

	public static final String API_Share = "Share";//分享项

    /**
     * Key under which the list of assistant functions is passed.
     */
    public static final String KEY_ASSI_FUNCS =	"api_assi_funcs";
    /**
     * This key and the next carry the current and total counts of an upload in progress.
     */
    public static final String KEY_UPLOAD_LOADING_CURRENT_FUNCS = "api_upload_loading_current_funcs";
    public static final String KEY_UPLOAD_LOADING_TOTAL_FUNCS = "api_upload_loading_total_funcs";
    
    /**
     * Parameter keys for a share request: type, title, description, image path, link and an
     * is-add-params flag.
     */
    public static final String PARAM_KEY_SHARE_TYPE = "param_share_type";
    public static final String PARAM_KEY_SHARE_ITEM_TITLE = "param_share_item_title";
    public static final String PARAM_KEY_SHARE_ITEM_DESC = "param_share_item_desc";
    public static final String PARAM_KEY_SHARE_ITEM_IMAGE_PATH = "param_share_item_image_path";
    public static final String PARAM_KEY_SHARE_ITEM_LINK = "param_share_item_link";
    public static final String PARAM_KEY_SHARE_ITEM_IS_ADD_PARMS = "param_share_item_is_add_params";

    public static final String PARAM_KEY_UPLOAD_PICTURE = "param_upload_picture";
    public static final String PARAM_KEY_UPLOAD_IS_SHRINK = "param_upload_is_shrink";

    public static final String PARAM_KEY_QRC_URL = "param_qrc_url";

    public static final String PARAM_KEY_SENSELESS_GET_BINDINFO = "param_get_bindinfo";

    /**
     * Parameter keys for uploading a gift code with its server id and role name.
     */
    public static final String PARAM_KEY_GIFTCODE_VALUE = "param_giftcode_value";
	public static final String PARAM_KEY_GIFTCODE_SERVERID = "param_giftcode_serverId";
	public static final String PARAM_KEY_GIFTCODE_ROLENAME = "param_giftcode_roleName";

    /**
     * General result codes: 0 failed, 1 succeeded, 2 cancelled and 3 loading.
     */
    public static final int CODE_SUCCEED = 1;
    public static final int CODE_FAILED = 0;
    public static final int CODE_CANCLE = 2;
    public static final int CODE_LOADING = 3;

    /**
     * Codes 4 and 5 continue the same range for the two binding states of a senseless account, so
     * they never collide with 0 to 3.
     */
    public static final int CODE_SUCCESS_SENSELESS_UNBIND = 4;
    public static final int CODE_SUCCESS_SENSELESS_BINDED = 5;

    /**
     * These reuse 1 and 0, the same values as CODE_SUCCEED and CODE_FAILED.
     */
    public static final int CODE__GET_ASSI_SUPPORT_LIST_SUCCEED = 1;
    public static final int CODE__GET_ASSI_SUPPORT_LIST_FAILED = 0;

    
    /**
     * Ids are grouped by their thousands digit: 1xxx share, 2xxx display, 3xxx web pages, 4xxx
     * menu and 5xxx society.
     */
    public static class AssiFunc {
    	public static final int SHARE_GAME = 1001;
    	public static final int SHARE_IMG = 1002;

    	public static final int NOTICE = 2001;
    	public static final int SHOW_PIC = 2002;
        public static final int SHOW_OCS = 2003;
    	
    	public static final int WEB_USER = 3001;
    	public static final int WEB_BBS = 3002;
    	public static final int WEB_CHARGE = 3003;
    	public static final int WEB_HOME = 3004;
        public static final int WEB_ACTIVITY = 3005;
        public static final int WEB_GIFT = 3006;

    	public static final int SHOW_SOCIETY = 5001;
    	public static final int MENU_HIDE = 4001;
    	
    	/**
    	 * Maps an id to its display label by switch; any id not listed keeps the default label, so
    	 * getNameById(3003) gives "充值", getNameById(9999) gives "新东西?", and the result is never
    	 * null.
    	 */
    	public static String getNameById(int id) {
    		String funcName = "新东西?";
    		switch (id) {
   
    		case SHARE_GAME :
    			funcName = "分享游戏";
    			break;
    		case SHARE_IMG :
    			funcName = "分享图片";
    			break;
    		case NOTICE :
    			funcName = "通知";
    			break;
    		case SHOW_PIC :
    			funcName = "图片";
    			break;
            case SHOW_OCS :
                funcName = "客服";
                break;
    		case WEB_USER :
    			funcName = "个人中心";
    			break;
    		case WEB_BBS :
    			funcName = "论坛";
    			break;
    		case WEB_CHARGE :
    			funcName = "充值";
    			break;
    		case WEB_HOME :
    			funcName = "官网";
    			break;
            case WEB_ACTIVITY :
                funcName = "活动";
                break;
            case WEB_GIFT :
                funcName = "礼包";
                break;
    		case SHOW_SOCIETY :
    			funcName = "圈子";
    			break;
    		case MENU_HIDE :
    			funcName = "隐藏";
    			break;
    		}
    		return funcName;
    	}

    	
    }

}
