package com.hr1288.android.forhr.forhr.model;

/**
 * 公司注册信息. Sent to ComRegister as Gson JSON, so the field names are the JSON keys.
 */
public class RegisterInfo extends BaseModel {

	private static final long serialVersionUID = 4190725375640372915L;

	private String CompanyName; // 公司名
	private String Address; // 公司地址
	private String LinkMan; // 业务联系人
	private String Email; // 电子邮箱
	private String TelePhone; // 联系电话
	private String UserName; // 账号
	private String PassWord; // 密码
	private String LocationCode; // 地区

	public RegisterInfo(String companyName, String address, String linkMan, String email, String telePhone,
			String userName, String passWord, String locationCode) {
		super();
		CompanyName = companyName;
		Address = address;
		LinkMan = linkMan;
		Email = email;
		TelePhone = telePhone;
		UserName = userName;
		PassWord = passWord;
		LocationCode = locationCode;
	}
}
