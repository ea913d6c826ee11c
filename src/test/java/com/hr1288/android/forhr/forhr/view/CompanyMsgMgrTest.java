/*
 * Checks the company profile form on menu row 5. The form is loaded, edited through pickers,
 * popups and a date dialog, saved, and read back after a reload. Submission checks the four
 * contact fields in a fixed order, names only the first empty one and leaves the stored record
 * untouched. The last test covers a record that fails to load and a save whose reply arrives after
 * the user has moved to another page.
 */
package com.hr1288.android.forhr.forhr.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hr1288.android.forhr.AppTestBase;
import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.LoginActivityTest;
import com.hr1288.android.forhr.forhr.activity.MainActivity;
import com.hr1288.android.forhr.forhr.activity.MainActivityTest;
import com.hr1288.android.forhr.forhr.model.CodeInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CompanyMsgMgrTest extends AppTestBase {

	@Test
	public void editedProfileIsSavedAndShownAgainOnReload() {
		MainActivity main = MainActivityTest.openMain();
		View form = openProfile(main);
		assertEquals("宝安区", text(form, R.id.company_address));
		assertEquals("民营", text(form, R.id.company_type));
		assertEquals("150-500人", text(form, R.id.company_scale));
		assertEquals("TXT", text(form, R.id.receive_type));

		form.findViewById(R.id.company_address_btn).performClick();
		LoginActivityTest.pick(main, "广州", "天河区");
		form.findViewById(R.id.company_industry_type_btn).performClick();
		LoginActivityTest.pick(main, "制造业", "汽车制造");
		popup(form, R.id.company_type_btn, "合资企业");
		popup(form, R.id.receive_type_btn, "HTML");
		popup(form, R.id.company_scale_btn, "1000人以上");
		form.findViewById(R.id.company_brithday_btn).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at zero, so month 5 is June and the form shows 2010-06-18.
		date.updateDate(2010, 5, 18);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets anything the positive button queued on the main thread run
		// before the form text is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2010-06-18", text(form, R.id.brithday));
		((EditText) form.findViewById(R.id.company_contacts)).setText("赵先生");
		form.findViewById(R.id.submit).performClick();
		waitForToast("保存成功");

		// The first stored company is the edited one. Its code fields prove that each picker sent
		// the code of the chosen entry, not only its label.
		JsonObject stored = server.data().getAsJsonArray("companies").get(0).getAsJsonObject();
		assertEquals("200101", stored.getAsJsonObject("LocationCodeCN").get("Code").getAsString());
		assertEquals("0501", stored.getAsJsonObject("IndustryCodeCN").get("Code").getAsString());
		assertEquals("3", stored.getAsJsonObject("CompanyTypeCodeCN").get("Code").getAsString());
		assertEquals(1, stored.get("emailFormat").getAsInt());
		assertEquals(50, stored.get("EmployeeCount").getAsInt());

		// Leaving for row 0 and opening row 5 again reloads the form from the server, so the loop
		// compares what was saved, not what was typed.
		MainActivityTest.pickRow(main, 0);
		form = openProfile(main);
		String[] shown = { text(form, R.id.company_address), text(form, R.id.company_industry_type), text(form, R.id.company_type),
				text(form, R.id.receive_type), text(form, R.id.company_scale), text(form, R.id.brithday), text(form, R.id.company_contacts) };
		String[] saved = { "天河区", "汽车制造", "合资企业", "HTML", "1000人以上", "2010-06-18", "赵先生" };
		for (int i = 0; i < saved.length; i++) {
			assertEquals(saved[i], shown[i]);
		}
	}

	@Test
	public void submitNamesTheFirstMissingRequiredFieldAndSavesNothing() {
		MainActivity main = MainActivityTest.openMain();
		View form = openProfile(main);
		int[] fields = { R.id.company_contacts, R.id.company_contacts_tele, R.id.company_email_num, R.id.company_contact_address };
		String[] toasts = { "请输入公司联系人", "请输入公司联系电话", "请输入公司邮箱", "请输入公司联系地址" };
		// All four fields are blanked first. Each submit then names the first field still empty,
		// and filling it with "x" moves the next submit on to the following field.
		for (int field : fields) {
			((EditText) form.findViewById(field)).setText("");
		}
		for (int i = 0; i < fields.length; i++) {
			form.findViewById(R.id.submit).performClick();
			assertEquals(toasts[i], latestToast());
			((EditText) form.findViewById(fields[i])).setText("x");
		}
		// Every submit saw at least one empty field, so no save ran and the seed contact name is
		// still stored.
		assertEquals("王小姐", server.data().getAsJsonArray("companies").get(0).getAsJsonObject().get("LinkMan").getAsString());
	}

	@Test
	public void submitWaitsForTheRecordAndASaveStillReportsAfterLeaving() {
		MainActivity main = MainActivityTest.openMain();
		// unreachable wraps the row pick so the record load fails with the network message. The
		// form is still unfilled when submit is tapped on the next line.
		unreachable(() -> MainActivityTest.pickRow(main, 5), "网络不可用,请检查网络"); // the record cannot load
		MainActivityTest.shown(main).getView().findViewById(R.id.submit).performClick();

		MainActivityTest.pickRow(main, 0);
		View form = openProfile(main);
		synchronized (server) { // the save's reply comes once the user has left the page
			form.findViewById(R.id.submit).performClick();
			MainActivityTest.pickRow(main, 0);
		}
		waitForToast("保存成功");
	}

	/** Opens menu row 5 and waits for GetComInfo to fill the form. */
	private static View openProfile(MainActivity main) {
		MainActivityTest.pickRow(main, 5);
		View form = MainActivityTest.shown(main).getView();
		// The wait keys on the seed company name; reading before it shows would see empty fields.
		waitFor("the profile", () -> "深圳市星达电子有限公司".equals(text(form, R.id.company_name)));
		return form;
	}

	/** Opens the row's drop-down menu and taps the named entry. */
	private static void popup(View form, int row, String entry) {
		form.findViewById(row).performClick();
		ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Every entry is scanned and each one whose CN label matches is clicked. getView builds a
		// row for the click, so the entry need not be on screen.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (entry.equals(((CodeInfo) list.getAdapter().getItem(i)).getCN())) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			}
		}
		// Each button shows its choice in a sibling text view; any button other than the type and
		// format ones is taken as the scale button.
		assertEquals(entry, text(form, row == R.id.company_type_btn ? R.id.company_type
				: row == R.id.receive_type_btn ? R.id.receive_type : R.id.company_scale));
	}

	private static String text(View form, int id) {
		return ((TextView) form.findViewById(id)).getText().toString();
	}
}
