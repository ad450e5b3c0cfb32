package enterbean;

import java.util.UUID;

/**
 * 随机GUID
 */
public class RandomGUID {

    public static String GUID() {
        return UUID.randomUUID().toString().toUpperCase();
    }
}
