/*
 * Tests the resume basic-info editor against the fake server: filling the form from the stored
 * resume, editing it through picker screens and a date dialog, the order in which save refuses
 * missing fields, a taken email, and the save prompt on back. open logs on through
 * ResumeHomeTest.logonAs and waits until the form is filled; openPicker and pick play a picker
 * screen and hand its result back through Robolectric's shadow of the opener; save presses the
 * header button; stored reads what the server kept. Each check of a saved value reads
 * server.data() after the success toast.
 */
package com.hr1288.android.forhr.forjob.activity.rm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forjob.activity.SelectSingleJobArea;
import com.hr1288.android.forhr.forjob.domain.CodeInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class BasicInfoActivityTest extends AppTestBase {

	/**
	 * The resume edited in editsTheFormWithItsPickersAndSaves and read back from the server there.
	 */
	static final String ZHANGWEI_RESUME = "9b2e7d40-2222-4f10-9c01-000000030001";

	/** The editor as ResumeHome opens it, once the form is filled. */
	static BasicInfoActivity open(String userid, String seekerid, String resumeGuid, String rmtype) {
		ResumeHomeTest.logonAs(userid, seekerid);
		// Same extra keys as ResumeHome sends; ResumeHomeTest checks ResumeGuid and rmtype on that
		// intent.
		Intent intent = new Intent().putExtra("ResumeGuid", resumeGuid).putExtra("rmtype", rmtype);
		BasicInfoActivity a = Robolectric.buildActivity(BasicInfoActivity.class, intent).setup().get();
		// Both conditions are needed: the loading layout hidden and the name field filled, so no
		// edit races the loaded values.
		waitFor("the form filled", () -> a.findViewById(R.id.list_load_layout).getVisibility() == View.GONE
				&& a.name.getText().length() > 0);
		return a;
	}

	/** Clicks the row that opens a picker, and returns the picker built from the intent it started. */
	static <T extends Activity> T openPicker(Activity from, int rowChild, Class<T> picker) {
		((View) from.findViewById(rowChild).getParent()).performClick();
		// peek leaves the request queued; pick later takes it with
		// getNextStartedActivityForResult, and receiveResult uses its intent to find the request
		// code.
		Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
		assertEquals(picker.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(picker, intent).setup().get();
	}

	/** Picks a row of a picker's list and hands its result back to the screen that opened it. */
	static void pick(Activity from, Activity picker, int listId, int rows, int position) {
		ListView list = (ListView) picker.findViewById(listId);
		// The count check also proves the picker loaded exactly the expected rows.
		waitFor("the picker's rows", () -> list.getCount() == rows);
		// The position is passed as both position and id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		// A pick finishes the picker, which means its result code and result intent are already
		// set.
		assertTrue(picker.isFinishing());
		// receiveResult matches the intent to the queued request and calls the opener's
		// onActivityResult with that request code.
		shadowOf(from).receiveResult(shadowOf(from).getNextStartedActivityForResult().intent,
				shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	/**
	 * The first child of the header's right side is taken as the save button.
	 */
	static void save(Activity a) {
		((ViewGroup) a.findViewById(R.id.tab_title_right)).getChildAt(0).performClick();
	}

	/**
	 * Scans the server's resumes by guid; null when no resume has that guid.
	 */
	static JsonObject stored(String resumeGuid, String part) {
		for (com.google.gson.JsonElement r : server.data().getAsJsonArray("resumes")) {
			if (r.getAsJsonObject().get("ResumeGuid").getAsString().equals(resumeGuid)) {
				return r.getAsJsonObject().getAsJsonObject(part);
			}
		}
		return null;
	}

	@Test
	public void editsTheFormWithItsPickersAndSaves() {
		BasicInfoActivity a = open("5f3c2a10-1111-4d6e-8a01-000000000001", "20001", ZHANGWEI_RESUME, "0");
		assertEquals("张伟", a.name.getText().toString());
		assertTrue(((RadioButton) a.findViewById(R.id.male)).isChecked());
		// Four fields joined so one assertion checks all of them.
		assertEquals("宝安区 本科 1995-06-12 13600136001", a.location_area_text.getText() + " " + a.degree_name.getText()
				+ " " + a.age.getText() + " " + a.phone.getText());

		a.name.setText("张伟明");
		a.papers_no.setText("440306199506120011");
		((RadioButton) a.findViewById(R.id.passport)).setChecked(true);
		SelectSingleJobArea cities = openPicker(a, R.id.location_area_text, SelectSingleJobArea.class);
		ListView cityList = (ListView) cities.findViewById(R.id.list_view);
		waitFor("the cities", () -> cityList.getCount() == 3);
		// Picking a city with districts opens a second list of the same class instead of
		// finishing.
		cityList.performItemClick(cityList.getAdapter().getView(0, null, cityList), 0, 0); // 深圳 has districts
		Intent districtsIntent = shadowOf(cities).peekNextStartedActivityForResult().intent;
		SelectSingleJobArea districts = Robolectric.buildActivity(SelectSingleJobArea.class, districtsIntent).setup().get();
		// Position 0 is the city itself, so position 2 is the second of the four districts.
		pick(cities, districts, R.id.list_view, 5, 2); // the city itself, then its districts
		assertTrue(cities.isFinishing());
		// (receiveResult would go to the cities list: Robolectric keys requests by intents that look alike)
		a.onActivityResult(shadowOf(a).getNextStartedActivityForResult().requestCode, shadowOf(cities).getResultCode(),
				shadowOf(cities).getResultIntent());
		assertEquals("南山区", a.location_area_text.getText().toString());
		// Nine rows, position 7; its code is checked below as EducationLevel.
		pick(a, openPicker(a, R.id.degree_name, SelectDegree.class), R.id.job_area_list, 9, 7);
		assertEquals("硕士", a.degree_name.getText().toString());
		pick(a, openPicker(a, R.id.eng_leval, GraspLeval.class), R.id.job_area_list, 4, 2);
		assertEquals("熟练", a.eng_leval.getText().toString());
		a.age.performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months start at 0, so month 7 is shown as 08.
		date.updateDate(1995, 7, 20);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's listener runs through the main looper, so it is drained before the text is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1995-08-20", a.age.getText().toString());

		save(a);
		waitForToast("操作成功");
		// A successful save closes the editor.
		assertTrue(a.isFinishing());
		JsonObject basic = stored(ZHANGWEI_RESUME, "BasicInfo");
		assertEquals("张伟明", basic.get("CN_Name").getAsString());
		assertEquals("440306199506120011", basic.get("IDCardNumber").getAsString());
		// Checking the passport radio must store the ID type with code 2.
		assertEquals("2", basic.getAsJsonObject("IDCardType").get("Code").getAsString());
		assertEquals("200802", basic.getAsJsonObject("CurrentLocation").get("Code").getAsString());
		assertEquals("70", basic.getAsJsonObject("EducationLevel").get("Code").getAsString());
		assertEquals("熟练", basic.getAsJsonObject("EnglishLevel").get("CN").getAsString());
		assertEquals("1995-08-20", basic.get("Birthday").getAsString());
		// The phone number is stored under ContactInfo, not BasicInfo.
		assertEquals("13600136001", stored(ZHANGWEI_RESUME, "ContactInfo").get("Mobile").getAsString());
	}

	@Test
	public void saveRefusesEachMissingFieldInTurn() {
		String resume = "9b2e7d40-2222-4f10-9c01-000000030003";
		BasicInfoActivity a = open(ResumeHomeTest.LINA, "20002", resume, "1");
		// The name is filled but the ID number is empty, so the ID message comes first.
		save(a);
		waitForToast("证件号输入不能为空");
		a.name.setText("");
		save(a);
		waitForToast("姓名输入不能为空");
		a.name.setText("李娜");
		a.papers_no.setText("440305199811020022");
		save(a);
		waitForToast("请选择目前所在地");
		// The location is set by calling onActivityResult directly with the editor's request code,
		// with no picker shown.
		a.onActivityResult(BasicInfoActivity.location_req_code, Activity.RESULT_OK,
				new Intent().putExtra("codeInfo", new CodeInfo("200801", "　　宝安区")));
		// Kept so the birthday can be put back after checking its own message.
		String birthday = a.age.getText().toString();
		a.age.setText("");
		save(a);
		waitForToast("请选择出生日期");
		a.age.setText(birthday);
		save(a);
		waitForToast("请选择学历");
		assertFalse(a.isFinishing());
		// No refused save reaches the server.
		assertFalse(stored(resume, "BasicInfo").has("IDCardNumber"));
	}

	@Test
	public void takenEmailIsRefusedAndBackWithChangesAsksToSave() {
		String resume = "9b2e7d40-2222-4f10-9c01-000000030002";
		BasicInfoActivity a = open(ResumeHomeTest.LINA, "20002", resume, "0");
		a.papers_no.setText("440305199811020022");
		a.email.setText("zhangwei@mail.example");
		save(a);
		// An email already used by the other seeker is refused, and the stored email stays as it
		// was.
		waitForToast("此邮箱已被占用");
		assertFalse(a.isFinishing());
		assertEquals("lina@mail.example", stored(resume, "ContactInfo").get("Email").getAsString());

		a.email.setText("lina.new@mail.example");
		// onKeyDown is called directly; a changed form asks to save instead of closing.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("数据已经改动，是否保存?", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitForToast("操作成功");
		assertTrue(a.isFinishing());
		assertEquals("lina.new@mail.example", stored(resume, "ContactInfo").get("Email").getAsString());
	}
}
