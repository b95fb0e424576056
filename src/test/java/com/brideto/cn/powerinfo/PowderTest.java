/*
 * Drives the powder screens under Robolectric against the backend that TestEnv starts, with the
 * test itself registered on the default EventBus to catch the MessageEvent a scan posts. Each test
 * opens MilkInfoActivity with a barcode extra and follows the intents it starts. next() builds the
 * started screen, and scan() and takePicture() answer the scan and camera requests with a written
 * JPEG and RESULT_OK. setUp clears FileProvider's cache before any screen asks for a file URI, and
 * tearDown unregisters so that later tests' events never reach an old instance.
 */
package com.brideto.cn.powerinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.brideto.cn.R;
import com.brideto.cn.TestEnv;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.common.AppSetting;
import com.brideto.cn.common.BabyView;
import com.brideto.cn.common.manager.DataManager;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.powerinfo.addmilk.AddMilkInfoActivity;
import com.brideto.cn.powerinfo.addmilk.FeedBackMilkInfoActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.tuya.smart.android.demo.TuyaSmartApp;

import de.greenrobot.event.EventBus;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/**
 * The powder screens, opened as the home page opens them, with both stand-ins running.
 * The tests play the camera app: they write a JPEG into the file that the request names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PowderTest.ShadowImageDecoderFd.class)
public class PowderTest {
    /**
     * Robolectric's legacy ImageDecoder shadow lacks SDK 35's nCreate(FileDescriptor, long, ...),
     * which ImageView.setImageURI reaches for a picture file; this reads the file as a stream.
     */
    @Implements(ImageDecoder.class)
    public static class ShadowImageDecoderFd extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source source)
                throws IOException {
            // Hands the file to the inherited stream overload with an 8192-byte scratch buffer, so
            // decoding takes the path the shadow already supports.
            return nCreate(new FileInputStream(fd), new byte[8192], animated, source);
        }
    }

    /**
     * JUnit makes a new test instance per test, so the list starts empty in each test. It fills
     * only between register in setUp and unregister in tearDown.
     */
    private final List<MessageEvent> events = new ArrayList<>();
    private TuyaSmartApp app;
    private DataManager manager;
    private MilkBabyInfo baby;

    /**
     * de.greenrobot EventBus finds handlers by the public onEvent name, so renaming this method
     * would leave register with no handler to find.
     */
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots it first read in a static cache, but Robolectric gives each
        // test new storage folders (robolectric/robolectric#8773): the cache starts empty.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        app = TestEnv.app();
        TestEnv.startBackend();
        TestEnv.signIn("13800000001");
        baby = TestEnv.addCurrentBaby("Mia");
        manager = new DataManager(app);
        // EventBus holds this instance until tearDown unregisters it.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    private MilkInfoActivity openPowder(String code) {
        // The ear13code extra is the barcode the screen looks up. The scan tests pass an empty
        // string, which opens the screen with no powder.
        Intent intent = new Intent(app, MilkInfoActivity.class).putExtra("ear13code", code);
        return Robolectric.buildActivity(MilkInfoActivity.class, intent).setup().get();
    }

    private static <A extends Activity> A next(Activity from, Class<A> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would see the next one. The activity is built from that same intent, so its extras
        // arrive as sent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // idle() runs only what is already due on the main looper. Later-timed or off-thread work
        // is not covered, which is why the tests still poll with waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Plays the camera app for the request that the activity sent last: it writes the picture. */
    private static void takePicture(Activity activity, String barcode) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The request must be an image capture, and its EXTRA_OUTPUT URI names the file to fill.
        // RESULT_OK then comes with no data intent, because the picture is already in that file.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        writePicture(activity, request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), barcode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void writePicture(Activity activity, Uri output, String barcode) throws Exception {
        // The picture is a 300 by 120 white bitmap. With a barcode, every pixel is copied from the
        // EAN-13 matrix encoded at that same size, black where the matrix is set. With null it
        // stays plain white, a picture with no code.
        Bitmap picture = Bitmap.createBitmap(300, 120, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xffffffff);
        if (barcode != null) {
            BitMatrix bars = new MultiFormatWriter().encode(barcode, BarcodeFormat.EAN_13, 300, 120);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 120; y++) {
                    picture.setPixel(x, y, bars.get(x, y) ? 0xff000000 : 0xffffffff);
                }
            }
        }
        // The file is written through the content resolver, so the URI from the request is opened
        // the same way the screen will read it. The JPEG is saved at quality 90.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** From the powder screen: the scan screen, the camera, and the scan's answer handed back. */
    private void scan(MilkInfoActivity powder, String barcode) throws Exception {
        click(powder, R.id.tv_scan);
        // The powder screen starts MipcaActivityCapture for a result. That screen asks the camera
        // in turn.
        ShadowActivity.IntentForResult request = shadowOf(powder).getNextStartedActivityForResult();
        assertEquals(MipcaActivityCapture.class.getName(), request.intent.getComponent().getClassName());
        MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, request.intent).setup().get();
        takePicture(capture, barcode);
        // After the picture, the capture screen must have finished. Its result code and intent are
        // then handed back to the powder screen under the original request intent.
        assertTrue(capture.isFinishing());
        shadowOf(powder).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    private MilkBabyInfo babyAtBackend() {
        // Reads the baby straight from the backend, so the assertions see what was saved, not what
        // the screen shows.
        return manager.GetBabyInfo(baby.getId(), app.getAppuserid()).toBlocking().single().getResult().getBaby();
    }

    private int savedCorrection() {
        // The default -999 applies when sysSetting holds no xValue, so a wait for 45 or 50 cannot
        // pass on a missing value.
        return app.getSharedPreferences("sysSetting", 0).getInt("xValue", -999);
    }

    @Test
    public void knownPowderShowsAndItsConcentrationStepsWithinBounds() {
        // Stores 45 as the baby's correction before the screen opens, so the first load shows 45%.
        manager.EditConsistenceCorrected(baby.getId(), 45).toBlocking().single();
        MilkInfoActivity powder = openPowder("6900000000014");
        TestEnv.waitFor(() -> text(powder, R.id.tv_powercode).equals("6900000000014")
                && text(powder, R.id.tv_X).endsWith("45%"));
        assertEquals("Sunny Meadow", text(powder, R.id.tv_powerbrand));
        assertEquals("Classic", text(powder, R.id.tv_powercatogry));
        assertEquals("Stage 1", text(powder, R.id.tv_powernum));
        assertEquals("45℃", text(powder, R.id.tv_Brewed_temp));
        assertEquals("180", text(powder, R.id.tv_Brewed_water));
        assertEquals("Standard", text(powder, R.id.tv_concentration));
        assertEquals(View.GONE, visibility(powder, R.id.ll_warning));
        assertEquals(View.VISIBLE, visibility(powder, R.id.tv_feedback));

        // One add moves the concentration from 45% to 50%. A second add stays at 50%, and reduce
        // goes back to 45%. Each accepted step is saved both at the backend and in the xValue
        // preference, and waitFor polls for both.
        click(powder, R.id.add);
        assertEquals(app.getString(R.string.concentration) + "50%", text(powder, R.id.tv_X));
        TestEnv.waitFor(() -> babyAtBackend().getConsistencecorrected() == 50 && savedCorrection() == 50);
        click(powder, R.id.add);
        assertEquals(app.getString(R.string.concentration) + "50%", text(powder, R.id.tv_X));
        click(powder, R.id.reduce);
        assertEquals(app.getString(R.string.concentration) + "45%", text(powder, R.id.tv_X));
        TestEnv.waitFor(() -> babyAtBackend().getConsistencecorrected() == 45 && savedCorrection() == 45);

        // The buy button opens the powder's shop link as a view intent. The powder in the feedback
        // test has no link and hides the button.
        assertEquals(View.VISIBLE, visibility(powder, R.id.tv_buymilk));
        click(powder, R.id.tv_buymilk);
        Intent buy = shadowOf(powder).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals("https://shop.example.com/sunny-meadow-1", buy.getDataString());
    }

    @Test
    public void unknownPowderIsAddedWithThreePictures() throws Exception {
        MilkInfoActivity powder = openPowder("1234567890128");
        // A code the backend does not know shows the warning and hides the powder details.
        TestEnv.waitFor(() -> visibility(powder, R.id.ll_warning) == View.VISIBLE);
        assertEquals(View.GONE, visibility(powder, R.id.milkInfo_layout));

        click(powder, R.id.add_powerinfo);
        // add_powerinfo finishes this screen and starts the add screen. That screen fetches a new
        // record id before any upload, so the test waits for AddPowderinfoId.
        assertTrue(powder.isFinishing());
        AddMilkInfoActivity add = next(powder, AddMilkInfoActivity.class);
        TestEnv.waitFor(() -> !add.AddPowderinfoId.isEmpty());

        // Each slot click starts the camera request that takePicture answers, one slot at a time.
        click(add, R.id.ll_context1);
        takePicture(add, null);
        click(add, R.id.ll_context_2);
        takePicture(add, null);
        TestEnv.waitFor(() -> visibility(add, R.id.iv_img1) == View.VISIBLE && visibility(add, R.id.iv_img2) == View.VISIBLE);
        // Once the picture shows, the slot's loading label is hidden.
        assertEquals(View.GONE, visibility(add, R.id.tv_loading1));

        // With two pictures the upload is refused with a toast and the screen stays open. All
        // three slots are needed.
        click(add, R.id.uploadimgs);
        assertEquals(app.getString(R.string.incomplete_information), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        click(add, R.id.ll_content3);
        takePicture(add, null);
        TestEnv.waitFor(() -> visibility(add, R.id.iv_img3) == View.VISIBLE);
        click(add, R.id.uploadimgs);
        TestEnv.waitFor(add::isFinishing);
        assertEquals(app.getString(R.string.uploaded_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureTakenWhileTheScreenWasRebuiltIsSent() throws Exception {
        ActivityController<AddMilkInfoActivity> controller = Robolectric.buildActivity(AddMilkInfoActivity.class).setup();
        click(controller.get(), R.id.ll_context1);
        // The camera request goes out from the first instance. recreate() then replaces the
        // activity before the picture exists.
        ShadowActivity.IntentForResult request = shadowOf(controller.get()).getNextStartedActivityForResult();
        AddMilkInfoActivity rebuilt = controller.recreate().get();
        TestEnv.waitFor(() -> !rebuilt.AddPowderinfoId.isEmpty());
        writePicture(rebuilt, request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), null);
        // The result reaches the rebuilt instance by the original request code. The picture
        // showing in slot 1 proves the rebuilt screen still knew the slot and the file of the
        // request.
        shadowOf(rebuilt).callOnActivityResult(request.requestCode, Activity.RESULT_OK, null);
        TestEnv.waitFor(() -> visibility(rebuilt, R.id.iv_img1) == View.VISIBLE);
    }

    @Test
    public void screenRebuiltAfterProcessDeathUsesTheRunningApp() {
        ActivityController<MilkInfoActivity> controller = Robolectric.buildActivity(MilkInfoActivity.class,
                new Intent(app, MilkInfoActivity.class).putExtra("ear13code", "")).setup();
        // The state is passed through TestEnv.savedThroughParcel before the new screen is built
        // from it. The rebuilt screen's application field must be the running app object, still
        // holding the baby that setUp made current.
        MilkInfoActivity rebuilt = Robolectric.buildActivity(MilkInfoActivity.class, controller.getIntent())
                .setup(TestEnv.savedThroughParcel(controller)).get();
        assertSame(app, rebuilt.application);
        assertEquals(baby.getId(), rebuilt.application.getBabyInfo().getId());
    }

    @Test
    public void feedbackNeedsADescriptionAndSendsItWithThePictures() throws Exception {
        MilkInfoActivity powder = openPowder("6900000000038");
        TestEnv.waitFor(() -> text(powder, R.id.tv_powerbrand).equals("Little Cloud"));
        assertEquals(View.GONE, visibility(powder, R.id.tv_buymilk));

        click(powder, R.id.tv_feedback);
        FeedBackMilkInfoActivity feedback = next(powder, FeedBackMilkInfoActivity.class);
        TestEnv.waitFor(() -> !feedback.AddPowderinfoId.isEmpty());
        // With no description, the upload is refused with a toast before any picture is taken.
        click(feedback, R.id.uploadimgs);
        assertEquals(app.getString(R.string.hint_error_description), ShadowToast.getTextOfLatestToast());

        for (int slot : new int[]{R.id.ll_context1, R.id.ll_context_2, R.id.ll_content3}) {
            click(feedback, slot);
            takePicture(feedback, null);
        }
        // Each flag turns true as its picture is ready. Waiting on all three means the final
        // upload never meets a missing picture.
        TestEnv.waitFor(() -> feedback.frontpicFlag && feedback.mixuppicFlag && feedback.ear13codepicFlag);
        ((EditText) feedback.findViewById(R.id.feedback)).setText("The water amount is wrong");
        click(feedback, R.id.uploadimgs);
        TestEnv.waitFor(feedback::isFinishing);
        assertEquals(app.getString(R.string.uploaded_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanBindsThePowderAndTellsTheHomePage() throws Exception {
        // The correction is 20 before the scan, so the reset to 0 below is visible.
        manager.EditConsistenceCorrected(baby.getId(), 20).toBlocking().single();
        MilkInfoActivity powder = openPowder("");
        TestEnv.waitFor(() -> text(powder, R.id.tv_X).endsWith("20%"));

        scan(powder, "6900000000021");
        TestEnv.waitFor(() -> !events.isEmpty());
        MessageEvent event = events.get(0);
        // The event carries the message type, concentration value, temperature and code that the
        // home page is told.
        assertEquals(0, event.messageType);
        assertEquals(33, (int) event.xvalue);
        assertEquals(45, (int) event.temperature);
        assertEquals("6900000000021", event.ear13code);
        // A successful scan resets the correction: AppSetting's xValue and the baby at the backend
        // both go to 0, and the backend records the scanned code and 45 as the last temperature.
        assertEquals(0, AppSetting.instance().xValue);
        TestEnv.waitFor(() -> "45".equals(manager.GetLastTemp(baby.getId(), app.getAppuserid(), app.getToken())
                .toBlocking().single().getResult().getTemperature()));
        MilkBabyInfo bound = babyAtBackend();
        assertEquals("6900000000021", bound.getEar13code());
        assertEquals(0, bound.getConsistencecorrected());
        assertEquals("6900000000021", text(powder, R.id.tv_powercode));

        // Confirming the last dialog shown closes the powder screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(powder.isFinishing());
    }

    @Test
    public void pictureWithoutACodeAnswersNothing() throws Exception {
        manager.EditConsistenceCorrected(baby.getId(), 20).toBlocking().single();
        MilkInfoActivity powder = openPowder("");
        TestEnv.waitFor(() -> text(powder, R.id.tv_X).endsWith("20%"));
        // A plain white picture holds no code. The capture screen still finishes, and the powder
        // screen shows a toast.
        scan(powder, null);
        assertEquals(app.getString(R.string.scan_no_code), ShadowToast.getTextOfLatestToast());
        // The looper is idled before the checks, so any queued work has already run. The
        // correction stays 20 in AppSetting and at the backend, the code stays empty, and no event
        // is posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, AppSetting.instance().xValue);
        MilkBabyInfo unchanged = babyAtBackend();
        assertEquals("", unchanged.getEar13code());
        assertEquals(20, unchanged.getConsistencecorrected());
        assertTrue(events.isEmpty());
    }

    @Test
    public void upLoadPicAnswersWithTheBackendsReply() {
        List<Object> answers = new ArrayList<>();
        // The presenter is used with no screen: onCreate comes before attachView, then upLoadPic
        // is called with a fresh record id from the backend.
        MilkInfoPresenter presenter = new MilkInfoPresenter(app);
        presenter.onCreate();
        // Success tags and error messages go into one list, so the first entry shows which answer
        // came. Success reports the tag upLoadPic.
        presenter.attachView(new BabyView() {
            @Override
            public void onSuccess(Object object, String tag) {
                answers.add(tag);
            }

            @Override
            public void onError(String message) {
                answers.add(message);
            }
        });
        String id = manager.GetAddPowderinfoId(app.getAppuserid(), app.getToken()).toBlocking().single().getResult().getId();
        presenter.upLoadPic("data:image/jpeg;base64,AA==", "", "", id, "", app.getAppuserid(), app.getToken());
        TestEnv.waitFor(() -> !answers.isEmpty());
        assertEquals("upLoadPic", answers.get(0));
    }
}
