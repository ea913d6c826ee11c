package com.hr1288.android.forhr.forhr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.hr1288.android.forhr.forhr.model.CodeInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The folder popup of "view contact" and "collect" is one menu whose flag tells the two apart
 * (BaseTalentsMgr.initSelectFolder dispatches on it): a picked row must reach the callback with
 * the flag the menu holds when it is picked, not the one it was made with.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupMenuTest {

	@Test
	public void pickedFolderGoesToTheCallbackWithTheMenusCurrentFlag() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		View anchor = new View(activity);
		activity.setContentView(anchor);
		PopupMenu menu = new PopupMenu(activity, "0");
		ArrayList<CodeInfo> folders = new ArrayList<CodeInfo>();
		folders.add(new CodeInfo("12", "默认文件夹"));
		folders.add(new CodeInfo("15", "已面试"));
		final Object[] picked = new Object[2];
		final PopupMenu[] dismissed = new PopupMenu[1];
		menu.setCallBack((flag, data) -> {
			picked[0] = flag;
			picked[1] = data;
		});
		menu.setOnDismissListener(popupMenu -> dismissed[0] = popupMenu);
		menu.setFlag("1");
		menu.setCodeInfos(folders);
		menu.showMenu(anchor, 200);

		PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView list = (ListView) window.getContentView();
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

		assertEquals("1", picked[0]);
		assertSame(folders.get(1), picked[1]);
		assertFalse(window.isShowing());
		assertSame(menu, dismissed[0]);
	}
}
