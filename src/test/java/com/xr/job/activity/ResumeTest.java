/*
 * Drives the resume screen under Robolectric through the app's own activities and the backend that
 * startBackend starts once for the class. Each test logs its own mobile number in through
 * Accounts, opens MyResumeActivity from the main screen, fills or checks fields and taps save. It
 * then reopens the screen or the preview to read back what the server kept. Replies arrive
 * asynchronously, so checks on them go through Ui.waitUntil, while results of activities started
 * for a result are handed back by hand with receiveResult.
 */
package com.xr.job.activity;

import static com.xr.job.Ui.open;
import static com.xr.job.Ui.text;
import static com.xr.job.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.xr.job.R;
import com.xr.job.Ui;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import backend.Accounts;
import backend.BackendServer;
import backend.Seeds;

@RunWith(RobolectricTestRunner.class)
public class ResumeTest {

	/**
	 * Prefix of the resume screen's view id names; id() appends a suffix, so id("__name") looks up
	 * "__layout_pcenter_resume_activity__name".
	 */
	static final String P = "__layout_pcenter_resume_activity";

	@BeforeClass
	public static void startBackend() throws Exception {
		// BackendServer.start() returns the server already running on later calls, so other test
		// classes may call it as well.
		BackendServer.start();
	}

	@Test
	public void resumeFromTheHomeGridGetsAWantedJobIsSavedAndReopensAsSaved() throws Exception {
		// Logged in before MainActivity is built, so the grid's resume entry opens the resume
		// screen; with nobody logged in it opens the login screen instead (see the last test).
		Accounts.loggedIn(RuntimeEnvironment.getApplication(), "13800006001", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = (GridView) main.findViewById(R.id.__homepage__gridView);
		// Position 1 of the home grid is the resume entry; the listener is handed a null view.
		grid.performItemClick(null, 1, 1);
		MyResumeActivity resume = open(main, MyResumeActivity.class);
		// A new number has no resume, so the personal centre and this screen both toast the
		// server's refusal first.
		noResumeYet();

		resume.findViewById(R.id.__pcenter_myresume__wantedjob).performClick();
		// The wanted-job tap starts the job list for a result; that intent both builds
		// PostListActivity and carries the result back.
		ShadowActivity.IntentForResult pick = shadowOf(resume).getNextStartedActivityForResult();
		PostListActivity posts = Robolectric.buildActivity(PostListActivity.class, pick.intent).setup().get();
		// The five job groups come from the server, so the clicks wait until the adapter holds
		// them.
		Ui.waitUntil("the job groups", () -> list(posts, R.id.__widget__jobfilter_groupLv).getCount() == 5);
		// Group 1, its first child, then that child's second entry is the path asserted below; the
		// last click makes the list screen set its result and finish.
		click(posts, R.id.__widget__jobfilter_groupLv, 1);
		click(posts, R.id.__fwidget__jobfilter_childLv1, 0);
		click(posts, R.id.__widget__jobfilter_childLv2, 1);
		assertTrue(posts.isFinishing());
		// Robolectric does not carry a result between separately built activities, so the list's
		// result intent is handed to the resume screen here.
		shadowOf(resume).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(posts).getResultIntent());
		// Right after a pick the field shows the whole path; once saved and reopened it shows only
		// the last segment.
		assertEquals("生产业-建筑-工程监理", text(resume, R.id.__pcenter_myresume__wantedjob));

		fill(resume, "求职简历", "张三", "1990年05月06日", "13800006001");
		// spinners[i] is set to chosen[i]; after reopening, each spinner must come back at that
		// same position, so the saved values must map back to positions.
		int[] spinners = { id("__gender"), id("__education"), id("__my_work_year"), id("__wage"), id("_job_state"),
				id("_work_time"), id("_Type_work"), id("_permissions") };
		int[] chosen = { 1, 4, 2, 3, 1, 3, 2, 0 };
		// Typed separately, since fill covers only resume name, name, birth date and mobile.
		type(resume, id("__birthplacetitle_et"), "北京市海淀区");
		for (int i = 0; i < spinners.length; i++) ((Spinner) resume.findViewById(spinners[i])).setSelection(chosen[i]);
		save(resume);
		Ui.waitUntil("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()) && resume.isFinishing());

		// The same main screen is reused; its grid opens a fresh MyResumeActivity.
		grid.performItemClick(null, 1, 1);
		MyResumeActivity again = open(main, MyResumeActivity.class);
		// Fields fill only when the reply with the saved resume arrives, so the name is waited for
		// before the rest is read at once.
		Ui.waitUntil("the saved resume", () -> text(again, id("__name")).equals("张三"));
		assertEquals("1990年05月06日", text(again, id("__my_birthdate_et")));
		assertEquals("北京市海淀区", text(again, id("__birthplacetitle_et")));
		assertEquals("工程监理", text(again, R.id.__pcenter_myresume__wantedjob));
		for (int i = 0; i < spinners.length; i++) {
			assertEquals(chosen[i], ((Spinner) again.findViewById(spinners[i])).getSelectedItemPosition());
		}
	}

	@Test
	public void aCroppedPhotoIsShownUploadedAndSavedThenShownInThePersonalCentreAndThePreview() throws Exception {
		// Registered before the photo tap so that the provider call on the camera path finds
		// MediaScan under the media authority.
		Robolectric.setupContentProvider(MediaScan.class, MediaStore.AUTHORITY);
		MyResumeActivity resume = openResume("13800006002");
		resume.findViewById(id("__my_photo")).performClick();
		// The dialog's take-pictures row starts the camera for a result.
		ShadowDialog.getLatestDialog().findViewById(R.id.take_pictures_layout).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(resume).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera would write its picture at EXTRA_OUTPUT; the test writes one byte there
		// itself, creating the folder first since it may not exist yet.
		File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		Files.write(photo.toPath(), new byte[] { 1 });
		// A camera result without a data intent: the screen goes on to crop the file it named, as
		// the next two checks show.
		shadowOf(resume).receiveResult(camera.intent, Activity.RESULT_OK, null);
		ShadowActivity.IntentForResult crop = shadowOf(resume).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(Uri.fromFile(photo), crop.intent.getData());

		// 20x20, so the pixel that shows() samples at (5,5) lies inside the bitmap; it comes back
		// in the crop result's "data" extra.
		Bitmap cropped = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(Color.RED);
		shadowOf(resume).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		assertEquals(Color.RED, shows((ImageView) resume.findViewById(id("__my_photo"))));
		// The crop is also written to myHead.png in external storage.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "myHead.png").length() > 0);
		// mHeadImg is read by reflection; it starts with "pic/" only once the upload's reply has
		// set it, so saving waits for that.
		Ui.waitUntil("the upload's reply", () -> String.valueOf(field(resume, "mHeadImg")).startsWith("pic/"));

		pickJob(resume);
		fill(resume, "求职简历", "李四", "1991年02月03日", "13800006002");
		save(resume);
		Ui.waitUntil("saved", () -> resume.isFinishing());

		// A fresh main screen loads its personal centre from the server, so the head turns red
		// only after the saved picture is downloaded.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ImageView head = (ImageView) main.findViewById(R.id.__pcenter__userhead_image);
		Ui.waitUntil("the head from the server", () -> shows(head) == Color.RED);
		assertEquals("李四", text(main, R.id.__pcenter__userhead_name));
		assertEquals("求职简历", text(main, R.id.__pcenter_resume_name));

		head.performClick();
		PlibraryResumeActivity preview = open(main, PlibraryResumeActivity.class);
		Ui.waitUntil("the preview", () -> text(preview, R.id.__homepage__plibrary_resume_userhead_name).equals("李四"));
		assertEquals("李四", text(preview, R.id.__homepage__plibrary_resume_name));
		// The job that pickJob answers with.
		assertEquals("厨师", text(preview, R.id.__homepage__plibrary_resume_position));
		assertEquals("男", text(preview, R.id.__homepage__plibrary_resume_gender));
		// The birth date typed as "1991年02月03日" comes back in the preview as "1991-02-03".
		assertEquals("1991-02-03", text(preview, R.id.__homepage__plibrary_resume_birth));
		assertEquals("13800006002", text(preview, R.id.__homepage__plibrary_resume_tel));
		Ui.waitUntil("the preview's photo", () -> shows((ImageView) preview.findViewById(R.id.__homepage__plibrary_resume_userhead_image)) == Color.RED);
	}

	@Test
	public void theResumeIsSavedOnlyPastEachCheckAddedFirstAndThenUpdated() throws Exception {
		MyResumeActivity resume = openResume("13800006003");
		noResumeYet();
		// Each row is resume name, mobile, birth date and the expected toast; each fixes the field
		// the row before failed on, so the toasts show the checks run in order: name, empty
		// mobile, short mobile, empty birth date, malformed birth date, no wanted job.
		String[][] steps = { { "", "", "", "简历名称不能为空" }, { "简历", "", "", "手机号码不能空" },
				{ "简历", "1380000", "", "手机号码不正确" }, { "简历", "13800006003", "", "出现年月日不能为空" },
				{ "简历", "13800006003", "90年5月", "出生年月格式不正确" },
				{ "简历", "13800006003", "1990年05月06日", "请选择期望职位" } };
		for (String[] step : steps) {
			// fill takes the columns in another order: step[2] is the birth date, step[1] the
			// mobile.
			fill(resume, step[0], "王五", step[2], step[1]);
			save(resume);
			Ui.waitUntil(step[3], () -> step[3].equals(ShadowToast.getTextOfLatestToast()));
		}
		// None of the refused saves closed the screen.
		assertTrue(!resume.isFinishing());
		pickJob(resume);
		save(resume);
		// The first save adds a resume (保存成功); saving one that exists updates it and toasts 修改成功
		// instead.
		Ui.waitUntil("added", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

		// Built directly, since the login set by openResume still holds; it loads the resume added
		// above.
		MyResumeActivity again = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
		Ui.waitUntil("the saved resume", () -> text(again, R.id.__layout_pcenter_resume_name).equals("简历"));
		type(again, R.id.__layout_pcenter_resume_name, "新简历");
		save(again);
		Ui.waitUntil("updated", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()) && again.isFinishing());
		MyResumeActivity third = Robolectric.buildActivity(MyResumeActivity.class).setup().get();
		Ui.waitUntil("the update", () -> text(third, R.id.__layout_pcenter_resume_name).equals("新简历"));
		assertEquals("1990年05月06日", text(third, id("__my_birthdate_et")));
		assertEquals("厨师", text(third, R.id.__pcenter_myresume__wantedjob));
		// The backend's record, keyed by mobile, holds the postId 10101 that pickJob returned.
		assertEquals("10101", Seeds.resumes().get("13800006003").get("intentJobId").getAsString());
	}

	@Test
	public void aResumeSavedWithoutWantedJobsOrChoicesOpensWithTheDefaults() throws Exception {
		// A record with an empty intentJobId and none of the choice fields, put straight into the
		// backend's store under this test's mobile.
		JsonObject bare = new JsonObject();
		bare.addProperty("resumeId", "60051");
		bare.addProperty("resumeName", "网上填的简历");
		bare.addProperty("resumeUserName", "孙七");
		bare.addProperty("intentJobId", "");
		Seeds.resumes().put("13800006005", bare);
		// As on a phone, the screen is laid out before the reply comes: the requests wait until it is
		// open. The wage spinner's first selection (0) then stands, as the reply has no salaryId.
		PausedExecutorService requests = new PausedExecutorService();
		// AsyncTasks now go to requests, which holds them until runAll.
		ShadowPausedAsyncTask.overrideExecutor(requests);
		MyResumeActivity resume;
		try {
			resume = openResume("13800006005");
			// Releases the queued requests once the screen is laid out.
			requests.runAll();
		} finally {
			// Put back in finally so that later tests' AsyncTasks do not wait on this executor.
			ShadowPausedAsyncTask.overrideExecutor(null);
		}
		Ui.waitUntil("the resume", () -> text(resume, R.id.__layout_pcenter_resume_name).equals("网上填的简历"));
		// An empty intentJobId shows as an empty wanted job.
		assertEquals("", text(resume, R.id.__pcenter_myresume__wantedjob));
		assertEquals(0, ((Spinner) resume.findViewById(id("__wage"))).getSelectedItemPosition());

		PlibraryResumeActivity preview = Robolectric.buildActivity(PlibraryResumeActivity.class).setup().get();
		Ui.waitUntil("the preview", () -> text(preview, R.id.__homepage__plibrary_resume_name).equals("孙七"));
		// For this record, which has no gender field, the preview shows 女.
		assertEquals("女", text(preview, R.id.__homepage__plibrary_resume_gender));
	}

	@Test
	public void theAlbumHandsItsPickedPictureToTheCropperAndACancelledPickOrCropNothing() throws Exception {
		// Exceptions that reach the default handler on any thread are collected here; the old
		// handler is put back in finally.
		List<Throwable> crashes = new CopyOnWriteArrayList<Throwable>();
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
		try {
			albumThenCancelledCrop();
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		// Compared as text, so a failure prints the crashes themselves rather than just a count.
		assertEquals("[]", crashes.toString());
	}

	static void albumThenCancelledCrop() throws Exception {
		MyResumeActivity resume = openResume("13800006004");
		// The add-or-modify photo button, not the photo itself as in the camera test.
		resume.findViewById(R.id.__layout_pcenter_resume_activity__add_modify_photo).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_layout).performClick();
		Intent album = shadowOf(resume).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, album.getAction());
		shadowOf(resume).receiveResult(album, Activity.RESULT_CANCELED, null);
		// A cancelled pick starts nothing further.
		assertEquals(null, shadowOf(resume).getNextStartedActivity());

		Uri picked = Uri.parse("content://media/external/images/media/7");
		// The picked content uri is passed on unchanged as the crop's data.
		shadowOf(resume).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picked));
		Intent crop = shadowOf(resume).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(picked, crop.getData());

		// a first crop cancelled: the app goes on and the resume still saves
		shadowOf(resume).receiveResult(crop, Activity.RESULT_CANCELED, null);
		pickJob(resume);
		fill(resume, "简历", "赵六", "1992年03月04日", "13800006004");
		save(resume);
		Ui.waitUntil("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void theHomeGridsResumeEntryOpensTheLoginScreenWhenNobodyIsLoggedIn() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Drains the activities the main screen started while setting up, so the next one read
		// comes from the grid click.
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		((GridView) main.findViewById(R.id.__homepage__gridView)).performItemClick(null, 1, 1);
		assertEquals(LoginPersonActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Stand-in for the phone's media provider, another program: the platform asks it to scan the
	 * file a camera is to write (targets before 30); its scan answers the file's own uri.
	 */
	public static class MediaScan extends ContentProvider {
		@Override
		public Bundle call(String method, String path, Bundle extras) {
			// Every method name gets the same answer: the path argument, read as a file path,
			// returned as its file uri under EXTRA_STREAM.
			Bundle found = new Bundle();
			found.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
			return found;
		}

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			return null;
		}

		public String getType(Uri u) {
			return null;
		}

		public Uri insert(Uri u, ContentValues v) {
			return null;
		}

		public int delete(Uri u, String s, String[] a) {
			return 0;
		}

		public int update(Uri u, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	/**
	 * Samples pixel (5,5) of a bitmap drawable; any other drawable or none gives 0, which is
	 * Color.TRANSPARENT, so an empty view never passes a check for RED.
	 */
	static int shows(ImageView view) {
		Drawable d = view.getDrawable();
		return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(5, 5) : 0;
	}

	static Object field(Object o, String name) {
		try {
			// getDeclaredField searches only the object's own class, not its superclasses; a
			// missing field fails the test as an AssertionError.
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Logs the user in, opens the main screen and its personal centre's "my resume". */
	static MyResumeActivity openResume(String mobile) throws Exception {
		Accounts.loggedIn(RuntimeEnvironment.getApplication(), mobile, "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The personal centre's my-resume entry.
		main.findViewById(R.id.__pcenter__myresume).performClick();
		return open(main, MyResumeActivity.class);
	}

	/** Taps the wanted job; the job list screen answers with 厨师 (id 10101). */
	static void pickJob(MyResumeActivity resume) {
		resume.findViewById(R.id.__pcenter_myresume__wantedjob).performClick();
		// The tap is answered directly with a result, so no job list screen is built.
		Intent pick = shadowOf(resume).getNextStartedActivity();
		shadowOf(resume).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("post", "服务业-餐饮-厨师").putExtra("postId", "10101"));
	}

	/** The personal centre and the resume screen each toast the server's "no resume". */
	static void noResumeYet() throws InterruptedException {
		// shownToastCount counts from the start of the test, so this holds only when these two are
		// the first toasts shown.
		Ui.waitUntil("no resume yet", () -> ShadowToast.shownToastCount() == 2
				&& "你还没有简历，请先添加简历".equals(ShadowToast.getTextOfLatestToast()));
	}

	static int id(String name) {
		// getIdentifier gives 0 when no id has that name.
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(P + name, "id", "com.xr.job");
	}

	static void fill(Activity a, String resumeName, String name, String birth, String tel) {
		type(a, R.id.__layout_pcenter_resume_name, resumeName);
		type(a, id("__name"), name);
		type(a, id("__my_birthdate_et"), birth);
		type(a, id("__my_tel"), tel);
	}

	static void save(Activity a) {
		// onGoBtn is the screen's save button.
		a.findViewById(R.id.onGoBtn).performClick();
	}

	static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	static void click(Activity a, int listId, int position) {
		AdapterView<?> view = (AdapterView<?>) a.findViewById(listId);
		// The listener gets a null view; idling the main looper then runs what the click posted
		// before the next step.
		view.performItemClick(null, position, position);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
	}
}
