/*
 * Maps the error codes shown to callers onto internal SDK error strings. The first nine constants
 * have empty inner fields and are used directly. The rest pair an inner code string with an outer
 * code, and several inner codes share one outer code; for example R98 to R105 all map to
 * 000000025. getEnumByCode turns an inner code into its constant and falls back to R2 when nothing
 * matches.
 */
package com.talrivel.face.constant;

/**
 * 	响应码
 */
public enum ResponseEnum {

	/*****************************************
	 * 	交易返回码，对外展示
	 * *************************************/
	
	/**
	 * SDK授权失败
	 */
	R1("000000001","SDK授权失败",""	, ""),
	/**
	 * 其它错误
	 */
	R2("000000007","其它错误"	, "", ""),
	/**
	 * 校验通过
	 */
	R3("001000000","验证正确"	, "", ""),
	/**
	 * 姓名或身份证不能为空
	 */
	R4("000000008","姓名或身份证不能为空"	, "", ""),
	/**
	 * 网络异常
	 */
	R5("000000009","网络异常，请检查网络"		, "", ""),
	/**
	 * 权限检测失败
	 */
	R6("000000006","权限检测失败，请检查应用权限设置"		, "", ""),	
	/**
	 * 取消检测
	 */
	R7("000000005","取消检测"		  	,"", ""),
	/**
	 * 订单号不能为空
	 */
	R8("000000004","订单号不能为空，且不大于29位"	, "", ""),
	/**
	 * 身份证号需18位
	 */
	R9("000000003","身份证号需为18位"	, "", ""),
	
	/*****************************************
	 * 	内部错误码，需映射
	 * *************************************/

	/**
	 * 授权key无效
	 */
	R61("000000010","授权key无效", "STID_E_API_KEY_INVALID"	, "Api key 或者 api secret 无效"),
	/**
	 * 授权key无效
	 */
	R62("000000010","授权key无效", "STID_E_API_KEY_SECRET_NULL"	, "Api key 或者 api secret 无效"),

	/**
	 * 绑定包名错误
	 */
	R80("000000011","绑定包名错误", "STID_E_LICENSE_BUNDLE_ID_INVALID"	, "绑定包名错误"),
	/**
	 * 授权文件无效
	 */
	R81("000000012","授权文件无效", "STID_E_LICENSE_INVALID"	, "授权文件无效"),
	/**
	 * 授权文件未找到
	 */
	R82("000000013","授权文件未找到", "STID_E_LICENSE_FILE_NOT_FOUND", "授权文件未找到"),
	/**
	 * 授权文件过期
	 */
	R83("000000014","授权文件过期", "STID_E_LICENSE_EXPIRE", "授权文件过期"),	
	/**
	 * 授权文件不匹配
	 */
	R84("000000015","授权文件不匹配", "STID_E_LICENSE_EXPIRE", "授权文件不匹配"),	
	/**
	 * 授权文件不支持的平台
	 */	
	R85("000000016","授权文件不支持的平台", "STID_E_LICENSE_PLATFORM_NOT_SUPPORTED" ,"授权文件不支持的平台"),	

	/**
	 * 能力不支持
	 */
	R91("000000017","能力不支持", "STID_E_CAPABILITY_NOT_SUPPORTED" ,"能力不支持"),	
	/**
	 * 检测超时
	 */
	R92("000000018","检测超时", "STID_E_TIMEOUT" ,"检测超时"),	
	/**
	 * 未检测到人脸
	 */
	R93("000000019","未检测到人脸", "STID_E_NOFACE_DETECTED" ,"未检测到人脸"),	
		
	/**
	 * 人脸遮挡
	 */
	R94("000000021","人脸遮挡", "STID_E_FACE_COVERED" ,"人脸遮挡"),	
	/**
	 * 人脸光照过暗
	 */
	R95("000000022","人脸光照过暗", "STID_E_FACE_LIGHT_DARK" ,"人脸光照过暗"),
	/**
	 * 活体检测失败
	 */
	R96("000000023","活体检测失败", "STID_E_HACK" ,"活体检测失败"),
	/**
	 * 网络超时
	 */
	R97("000000024","网络超时", "STID_E_SERVER_TIMEOUT" ,"网络超时"),		
	/**
	 * 模型文件错误
	 */
	R98("000000025","模型文件错误", "STID_E_MODEL_EXPIRE" ,"模型文件过期"),	
	R99("000000025","模型文件错误", "STID_E_MODEL_INVALID" ,"模型文件无效"),	
	R100("000000025","模型文件错误", "STID_E_MODEL_FILE_NOT_FOUND" ,"模型文件未找到"),	
	R101("000000025","模型文件错误", "STID_E_DETECTION_MODEL_FILE_NOT_FOUND" ,"Detection 模型文件未找到"),	
	R102("000000025","模型文件错误", "STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND" ,"Alignment 模型文件未找到"),	
	R103("000000025","模型文件错误", "STID_E_FACE_QUALITY_MODEL_FILE_NOT_FOUND" ,"Quality 模型文件未找到"),	
	R104("000000025","模型文件错误", "STID_E_FRAME_SELECTOR_MODEL_FILE_NOT_FOUND" ,"Frame-Selector 模型文件未找到"),
	R105("000000025","模型文件错误", "STID_E_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND" ,"Anti-Spoofing 模型文件未找到"),
		
	R106("000000026","环境不安全", "STID_E_UNSAFE_ENVIRONMENT" ,"环境不安全");
	/**
	 * code and desc are the outer code and message shown to callers; innerCode and innerDesc hold
	 * the internal code string used for lookup and its text.
	 */
	private String code;
	private String desc;
	private String innerCode;	
	private String innerDesc;
	
	/**
	 * Scans the constants in declaration order and returns the first whose innerCode equals the
	 * argument, so when inner codes are shared the earlier constant wins. For example, an empty
	 * string matches R1, because R1 to R9 all have empty inner codes. A null argument matches
	 * nothing, because String.equals(null) is false, so it falls through to R2.
	 */
	public static ResponseEnum getEnumByCode(String innerCode){
		for(ResponseEnum re : ResponseEnum.values()){
			if(re.getInnerCode().equals(innerCode)){
				return re;
			}
		}
		// Any inner code that matches no constant is reported as the generic other-error entry.
		return ResponseEnum.R2;
	}
	
	private ResponseEnum(String code, String desc, String innerCode, String innerDesc) {
		this.code = code;
		this.desc = desc;
		this.innerCode = innerCode;
		this.innerDesc = innerDesc;
	}


	public String getInnerCode() {
		return innerCode;
	}

	/**
	 * The setters change the enum constant itself, which is shared. A change is seen by every
	 * later caller and by getEnumByCode lookups for the rest of the process.
	 */
	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getInnerDesc() {
		return innerDesc;
	}

	public void setInnerDesc(String innerDesc) {
		this.innerDesc = innerDesc;
	}
}
