/*
 * Each test drops the CardOrderManager singleton and looks up the provider again, so no cached
 * order carries over between tests. saveOrder writes the CARD_ORDER string straight into
 * sp_discover_base to set up the stored state before a read. types() turns a returned order into
 * service-type numbers, mapping null entries to null so positions can be compared.
 */
package com.huawei.discover.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.huawei.discover.api.services.ServiceCardApiManagerService;
import com.huawei.discover.api.services.ServiceTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CardOrderManager;

/**
 * The card order that the Services tab shows and Me's card order page changes, through the
 * provider at /services/api/cardmanage.
 */
@RunWith(RobolectricTestRunner.class)
public class CardOrderTest {
    private ServiceCardApiManagerService service;

    @Before
    public void setUp() {
        // Cleared before the lookup, so the manager is built afresh and reads whatever this test
        // stored.
        CardOrderManager.instance = null;
        service = (ServiceCardApiManagerService) ARouter.getInstance().build("/services/api/cardmanage").navigation();
    }

    private static void saveOrder(String order) {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_discover_base", Context.MODE_PRIVATE)
                .edit().putString("CARD_ORDER", order).commit();
    }

    private static List<Integer> types(List<ServiceTypeEnum> order) {
        List<Integer> types = new ArrayList<>();
        for (ServiceTypeEnum type : order) {
            // A null entry stays null here instead of throwing, so unknown slots can be compared.
            types.add(type == null ? null : type.getServiceType());
        }
        return types;
    }

    @Test
    public void newOrderIsSavedAndReachesTheListener() {
        List<List<ServiceTypeEnum>> heard = new ArrayList<>();
        // The listener appends each order it receives, so heard records every call in order.
        service.registerSettingsChangeListener(heard::add);
        List<ServiceTypeEnum> order = Arrays.asList(ServiceTypeEnum.NearbyService, ServiceTypeEnum.WeatherService);

        service.notifySettingChanged(order);

        assertEquals(Arrays.asList(order), heard);
        // Stored as comma-separated type numbers: NearbyService is 2 and WeatherService 0, giving
        // 2,0.
        assertEquals("2,0", RuntimeEnvironment.getApplication()
                .getSharedPreferences("sp_discover_base", Context.MODE_PRIVATE).getString("CARD_ORDER", null));
        // Dropping the singleton forces a fresh read of the stored string; the other types 4, 1, 5
        // and 3 follow the saved two.
        CardOrderManager.instance = null;
        assertEquals(Arrays.asList(2, 0, 4, 1, 5, 3), types(service.getSavedCardOrder()));
    }

    @Test
    public void nothingSavedGivesEveryCardButNearby() {
        // With nothing stored, type 2 is left out and the rest come in the default order 0, 4, 1,
        // 5, 3.
        assertEquals(Arrays.asList(0, 4, 1, 5, 3), types(service.getSavedCardOrder()));
    }

    @Test
    public void savedOrderComesFirstAndTheMissingCardsFollow() {
        saveOrder("3,2,0");
        // Example: stored 3,2,0 keeps that order, then adds the missing 4, 1 and 5 in default
        // order.
        assertEquals(Arrays.asList(3, 2, 0, 4, 1, 5), types(service.getSavedCardOrder()));
    }

    @Test
    public void unknownSavedTypeKeepsItsPlaceAsNull() {
        saveOrder("1,9,0");
        List<ServiceTypeEnum> order = service.getSavedCardOrder();
        // Type 9 matches no enum value, so slot 1 holds null rather than being removed; 1 and 0
        // are skipped from the defaults, leaving 4, 5, 3, and 2 is not added.
        assertEquals(Arrays.asList(1, null, 0, 4, 5, 3), types(order));
        assertNull(order.get(1));
    }
}
