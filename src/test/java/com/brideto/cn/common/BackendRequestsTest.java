package com.brideto.cn.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brideto.cn.TestEnv;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.addbaby.presenter.AddBabyPresenter;
import com.brideto.cn.common.manager.DataManager;
import com.brideto.cn.customer.CustomerPresenter;
import com.brideto.cn.customer.entity.GetListResponse;
import com.brideto.cn.customer.entity.GetPageResponse;
import com.brideto.cn.devicepage.AddDrinkRecordResponse;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.grow.GrowPresenter;
import com.brideto.cn.grow.entity.AddBabyGrowInfoResponse;
import com.brideto.cn.grow.entity.GrowHeightEntity;
import com.brideto.cn.grow.entity.GrowListHeightResponse;
import com.brideto.cn.grow.entity.GrowListWeightResponse;
import com.brideto.cn.grow.entity.GrowWeightEntity;
import com.brideto.cn.grow.entity.MilkRecordDrinkGroup;
import com.brideto.cn.grow.entity.SearchAllInadayResponse;
import com.brideto.cn.grow.entity.SearchInadayResponse;
import com.brideto.cn.grow.entity.SearchdrinkrecordResponse;
import com.brideto.cn.powerinfo.MilkInfoPresenter;
import com.brideto.cn.powerinfo.entity.GetPowderArticleResponse;
import com.brideto.cn.powerinfo.entity.GetXValueRes;
import com.brideto.cn.powerinfo.entity.MilkInfoResponse;
import com.tuya.smart.android.demo.TuyaSmartApp;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import de.greenrobot.event.EventBus;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** The presenters' requests against the backend stand-in, at the address of the app's setting. */
@RunWith(RobolectricTestRunner.class)
public class BackendRequestsTest {
    private static int accounts;
    private final List<Object> answers = new ArrayList<>();
    private final BabyView view = new BabyView() {
        @Override
        public void onSuccess(Object object, String tag) {
            answers.add(object);
        }

        @Override
        public void onError(String message) {
            answers.add(message);
        }
    };
    private TuyaSmartApp app;
    private String uid;
    private String token;

    /** EventBus calls public methods of public classes only. */
    public static class Events {
        final List<Integer> types = new ArrayList<>();

        public void onEventMainThread(MessageEvent event) {
            types.add(event.messageType);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = (TuyaSmartApp) RuntimeEnvironment.getApplication();
        TestEnv.startBackend();
        // Registered as LoginPresenter does it: add user (a second add answers 3101), then token.
        uid = "uid-test-" + (++accounts);
        DataManager manager = new DataManager(app);
        assertEquals("success", manager.Add(uid, "1390000000" + accounts).toBlocking().single().getExecFlag());
        assertEquals("3101", manager.Add(uid, "1390000000" + accounts).toBlocking().single().getErrCode());
        token = manager.GetToken(uid, "1390000000" + accounts).toBlocking().single().getResult().getToken();
        app.setAppuserid(uid);
        app.setToken(token);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    private <P extends Presenter> P attach(P presenter) {
        presenter.onCreate();
        presenter.attachView(view);
        return presenter;
    }

    /** Idles the main looper until the view has its next answer. */
    private <T> T answer(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 1000 && answers.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse("no answer", answers.isEmpty());
        return type.cast(answers.remove(0));
    }

    private String addBaby(AddBabyPresenter babies) throws InterruptedException {
        babies.AddBabyInfo("1", "Mia", "2024-03-01", uid, "妈妈", "6.5", "62", token);
        assertEquals("success", answer(Response.class).getExecFlag());
        babies.GetBabyListInfo(uid, token);
        return answer(Response.class).getResult().getList().get(0).getId();
    }

    @Test
    public void emptyAccountAnswers1001_thenTheAddedBabyIsListed() throws Exception {
        AddBabyPresenter babies = attach(new AddBabyPresenter(app));
        babies.GetBabyListInfo(uid, token);
        assertEquals("1001", answer(Response.class).getErrCode());

        addBaby(babies);
        babies.GetBabyListInfo(uid, token);
        List<MilkBabyInfo> list = answer(Response.class).getResult().getList();
        assertEquals(1, list.size());
        assertEquals("Mia", list.get(0).getName());
        assertEquals("妈妈", list.get(0).getRelation());
        assertEquals("62", list.get(0).getHeight());
    }

    @Test
    public void heightAndWeightGiveOneEntryPerMonth() throws Exception {
        String baby = addBaby(attach(new AddBabyPresenter(app)));
        GrowPresenter grow = attach(new GrowPresenter(app));
        grow.AddBabyGrowHeight(baby, "70.5", uid, token);
        assertEquals("success", answer(AddBabyGrowInfoResponse.class).getExecFlag());
        grow.AddBabyGrowHeight(baby, "71", uid, token);
        answer(AddBabyGrowInfoResponse.class);
        grow.AddBabyGrowWeight(baby, "8.2", uid, token);
        answer(AddBabyGrowInfoResponse.class);

        grow.GetListHeight(baby, uid, token);
        List<GrowHeightEntity> heights = answer(GrowListHeightResponse.class).getResult().getList();
        assertEquals(12, heights.size());
        assertEquals(String.valueOf(LocalDate.now().getMonthValue()), heights.get(11).getShowmonth());
        assertEquals("71", heights.get(11).getHeight());
        assertNull(heights.get(10).getHeight());

        // The chart's edit dialog: a month without a record has no id and sends its first day.
        String earlier = LocalDate.now().minusMonths(2).withDayOfMonth(1).toString();
        grow.EditBabyGrowWeight(null, earlier, baby, "7.4", uid, token);
        answer(AddBabyGrowInfoResponse.class);
        grow.GetListWeight(baby, uid, token);
        List<GrowWeightEntity> weights = answer(GrowListWeightResponse.class).getResult().getList();
        assertEquals("7.4", weights.get(9).getWeight());
        assertEquals("8.2", weights.get(11).getWeight());
    }

    @Test
    public void knownPowderIsBoundToTheBaby_unknownCodeIsNotFound() throws Exception {
        String baby = addBaby(attach(new AddBabyPresenter(app)));
        MilkInfoPresenter milk = attach(new MilkInfoPresenter(app));
        milk.GetPowderinfo("6900000000014", baby, uid, token);
        MilkInfoResponse found = answer(MilkInfoResponse.class);
        assertEquals("success", found.getExecFlag());
        assertEquals("Sunny Meadow", found.getResult().getPowder().getBrandname());
        assertEquals("30", found.getResult().getPowder().getXvalue());

        milk.GetPowderinfo("1234567890128", baby, uid, token);
        assertNotEquals("success", answer(MilkInfoResponse.class).getExecFlag());

        milk.EditConsistenceCorrected(baby, 15);
        answer(Response.class);
        milk.GetBabyInfo(baby, uid);
        MilkBabyInfo stored = answer(GetXValueRes.class).getResult().getBaby();
        assertEquals("6900000000014", stored.getEar13code());
        assertEquals(15, stored.getConsistencecorrected());

        milk.GetPowderArticle(found.getResult().getPowder().getBrandid(), uid, token);
        assertEquals(2, answer(GetPowderArticleResponse.class).getResult().getList().size());
    }

    @Test
    public void faqPagesGiveTheNextIndex_aQuestionWithoutAnswersPostsMinusOne() throws Exception {
        CustomerPresenter customer = attach(new CustomerPresenter(app));
        customer.GetPage(0, 4, uid, token, "en");
        GetPageResponse.ResultBean first = answer(GetPageResponse.class).getResult();
        assertEquals(4, first.getPage().getList().size());
        assertEquals(4, first.getPage().getPageSize());
        assertEquals(1, first.getNextpageindex());
        customer.GetPage(first.getNextpageindex(), first.getPage().getPageSize(), uid, token, "en");
        GetPageResponse.ResultBean second = answer(GetPageResponse.class).getResult();
        assertEquals(3, second.getPage().getList().size());
        assertEquals(0, second.getNextpageindex());

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            customer.GetList("alarm", token);
            assertEquals(1, answer(GetListResponse.class).getResult().getList().size());
            customer.GetList("no such question", token);
            assertEquals(0, answer(GetListResponse.class).getResult().getList().size());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(-1), events.types);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void drinkRecordsAreGroupedByDayWeekAndMonth() throws Exception {
        String baby = addBaby(attach(new AddBabyPresenter(app)));
        // DataManager.AddDrinkRecord sends the signed-in SDK user's phone.
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword("86", "13800000001", "123456", new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                answers.add(user);
            }

            @Override
            public void onError(String code, String error) {
                answers.add(error);
            }
        });
        answer(User.class);
        MilkInfoPresenter milk = attach(new MilkInfoPresenter(app));
        int[] doses = {120, 90, 60};
        String[] devices = {"dev-1", "dev-1", "dev-2"};
        for (int i = 0; i < 3; i++) {
            milk.AddDrinkRecord(baby, "6900000000014", doses[i], "45", "", "", devices[i], "", uid, token);
            assertEquals("success", answer(AddDrinkRecordResponse.class).getExecFlag());
        }
        LocalDate today = LocalDate.now();
        GrowPresenter grow = attach(new GrowPresenter(app));
        grow.Searchbydays(baby, 7, uid, token);
        List<MilkRecordDrinkGroup> days = answer(SearchdrinkrecordResponse.class).getResult().getList();
        assertEquals(7, days.size());
        assertEquals(today.getMonthValue() + "月" + today.getDayOfMonth() + "日", days.get(6).getShowdate());
        assertEquals("270", days.get(6).getDosage());
        assertEquals("0", days.get(5).getDosage());
        grow.Searchbyweeks(baby, 4, uid, token);
        List<MilkRecordDrinkGroup> weeks = answer(SearchdrinkrecordResponse.class).getResult().getList();
        assertEquals(4, weeks.size());
        assertEquals("270", weeks.get(3).getDosage());
        assertTrue(weeks.get(3).getShowdate().endsWith("周"));
        grow.Searchbymonths(baby, 12, uid, token);
        List<MilkRecordDrinkGroup> months = answer(SearchdrinkrecordResponse.class).getResult().getList();
        assertEquals(today.getMonthValue() + "月", months.get(11).getShowdate());
        assertEquals("270", months.get(11).getDosage());

        grow.Searchallbydays("dev-1", 7, uid, token);
        MilkRecordDrinkGroup device = answer(SearchdrinkrecordResponse.class).getResult().getList().get(6);
        assertEquals("210", device.getDosage());
        grow.SearchAllInaDay("dev-1", device.getSearchdate(), uid, token);
        assertEquals("90", answer(SearchAllInadayResponse.class).getResult().getList().get(1).getDosage());
        grow.SearchInaDay(baby, today.toString(), uid, token);
        assertEquals(3, answer(SearchInadayResponse.class).getResult().getList().size());
    }
}
