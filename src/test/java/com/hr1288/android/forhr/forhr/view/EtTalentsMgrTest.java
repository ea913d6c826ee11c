package com.hr1288.android.forhr.forhr.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.hr1288.android.forhr.R;
import com.hr1288.android.forhr.forhr.activity.MainActivity;

import org.junit.Test;

public class EtTalentsMgrTest extends TalentsTestBase {

	@Test
	public void poolOpensWithTheAppliedResumesAndTheirHeadPhotos() {
		MainActivity main = openRow(2);
		assertEquals(2 + 2, list(main).getCount());
		View first = row(main, 0);
		assertEquals("张伟", text(first, R.id.name)); // already viewed by this company in the seed
		assertEquals("电子工程师", text(first, R.id.job_name));
		assertEquals("来源:投递", text(first, R.id.rm_origin));
		assertEquals("分类:未分类", text(first, R.id.classify));
		assertEquals("李女士", text(row(main, 1), R.id.name));
		ImageView head = (ImageView) list(main).findViewWithTag("p30001.png");
		waitFor("the head photo", () -> head.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 4);
	}
}
