// Stand-in for Google Play billing: it answers unpaid and holds no purchases; only tests set it paid.
package billing;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PlayBilling {
    private static boolean paid;
    private static final List<String[]> purchases = new ArrayList<>();

    /** {orderId, itemId, data, signature}, or null when unpaid. */
    public static String[] purchase(String orderId, String itemId) {
        if (!paid) {
            return null;
        }
        String data = "{\"orderId\":" + JSONObject.quote(orderId)
                + ",\"productId\":" + JSONObject.quote(itemId) + "}";
        String[] purchase = {orderId, itemId, data, ""};
        purchases.add(purchase);
        return purchase;
    }

    public static List<String[]> purchases() {
        return purchases;
    }
}
