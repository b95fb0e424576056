/*
 * Drives GrowPresenter and MilkInfoPresenter against a local backend server, with one anonymous
 * BabyView that queues every success object or error message. setUp starts the backend, signs in a
 * user and adds a current baby, keeping the uid, token and baby id that every request passes; the
 * server is stopped once, after all tests. Each request is followed by answer(), which waits for
 * the head of the queue and casts it, so answers must be taken in the order the requests were
 * made.
 */
package com.brideto.cn.common;

import static org.junit.Assert.assertEquals;

import com.brideto.cn.TestEnv;
import com.brideto.cn.devicepage.AddDrinkRecordResponse;
import com.brideto.cn.grow.GrowPresenter;
import com.brideto.cn.grow.entity.AddBabyGrowInfoResponse;
import com.brideto.cn.grow.entity.GrowListWeightResponse;
import com.brideto.cn.grow.entity.MilkRecordDrinkGroup;
import com.brideto.cn.grow.entity.SearchAllInadayResponse;
import com.brideto.cn.grow.entity.SearchInadayResponse;
import com.brideto.cn.grow.entity.SearchdrinkrecordResponse;
import com.brideto.cn.powerinfo.MilkInfoPresenter;
import com.brideto.cn.powerinfo.entity.GetPowderArticleResponse;
import com.tuya.smart.android.demo.TuyaSmartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** Presenter requests that no screen uses, and the added weight, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendRequestsTest {
    /**
     * Replies in arrival order; because onError adds a String, a failed request makes answer's
     * cast throw ClassCastException instead of waiting.
     */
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
    private final TuyaSmartApp app = TestEnv.app();
    private String uid;
    private String token;
    private String baby;

    @Before
    public void setUp() throws Exception {
        TestEnv.startBackend();
        // DataManager.AddDrinkRecord sends the signed-in SDK user's phone.
        uid = TestEnv.signIn("13800000001").getUid();
        token = app.getToken();
        baby = TestEnv.addCurrentBaby("Mia").getId();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /**
     * onCreate runs before attachView; the presenter is returned so a request can be chained onto
     * it.
     */
    private <P extends Presenter> P attach(P presenter) {
        presenter.onCreate();
        presenter.attachView(view);
        return presenter;
    }

    /** Runs the main looper until the view has its next answer. */
    private <T> T answer(Class<T> type) {
        // Waits until at least one answer is queued, then removes the oldest, so an answer is
        // never read twice.
        TestEnv.waitFor(() -> !answers.isEmpty());
        return type.cast(answers.remove(0));
    }

    @Test
    public void aWeightAddedThroughThePresenterIsThisMonths() {
        GrowPresenter grow = attach(new GrowPresenter(app));
        grow.AddBabyGrowWeight(baby, "8.2", uid, token);
        assertEquals("success", answer(AddBabyGrowInfoResponse.class).getExecFlag());
        grow.GetListWeight(baby, uid, token);
        // The check takes index 11, the last entry of the weight list, as the current month's
        // weight.
        assertEquals("8.2", answer(GrowListWeightResponse.class).getResult().getList().get(11).getWeight());
    }

    @Test
    public void aBrandsPowderArticlesAreListed() {
        attach(new MilkInfoPresenter(app)).GetPowderArticle("b1", uid, token);
        assertEquals(2, answer(GetPowderArticleResponse.class).getResult().getList().size());
    }

    @Test
    public void drinkRecordsAreGroupedByDayWeekAndMonth() {
        MilkInfoPresenter milk = attach(new MilkInfoPresenter(app));
        // Three records: 120 + 90 + 60 = 270 ml for the baby, and 120 + 90 = 210 ml of that from
        // dev-1.
        int[] doses = {120, 90, 60};
        String[] devices = {"dev-1", "dev-1", "dev-2"};
        for (int i = 0; i < 3; i++) {
            milk.AddDrinkRecord(baby, "6900000000014", doses[i], "45", "", "", devices[i], "", uid, token);
            assertEquals("success", answer(AddDrinkRecordResponse.class).getExecFlag());
        }
        GrowPresenter grow = attach(new GrowPresenter(app));
        grow.Searchbydays(baby, 7, uid, token);
        List<MilkRecordDrinkGroup> days = answer(SearchdrinkrecordResponse.class).getResult().getList();
        assertEquals(7, days.size());
        // Index 6 is the last of seven days, today, with all three doses summed to 270; index 5,
        // the day before, has none and reads "0".
        assertEquals("270", days.get(6).getDosage());
        assertEquals("0", days.get(5).getDosage());
        grow.Searchbyweeks(baby, 4, uid, token);
        List<MilkRecordDrinkGroup> weeks = answer(SearchdrinkrecordResponse.class).getResult().getList();
        assertEquals(4, weeks.size());
        // The last of four weeks and the last of twelve months also hold today's 270.
        assertEquals("270", weeks.get(3).getDosage());
        grow.Searchbymonths(baby, 12, uid, token);
        assertEquals("270", answer(SearchdrinkrecordResponse.class).getResult().getList().get(11).getDosage());

        // These searches take a device id rather than the baby: dev-1 has only the 120 and 90
        // records, so its today total is 210.
        grow.Searchallbydays("dev-1", 7, uid, token);
        MilkRecordDrinkGroup device = answer(SearchdrinkrecordResponse.class).getResult().getList().get(6);
        assertEquals("210", device.getDosage());
        grow.SearchAllInaDay("dev-1", device.getSearchdate(), uid, token);
        // The second of dev-1's records today is the 90 ml dose.
        assertEquals("90", answer(SearchAllInadayResponse.class).getResult().getList().get(1).getDosage());
        // Reuses today's search date from the baby's day list; all three records fall on it.
        grow.SearchInaDay(baby, days.get(6).getSearchdate(), uid, token);
        assertEquals(3, answer(SearchInadayResponse.class).getResult().getList().size());
    }
}
