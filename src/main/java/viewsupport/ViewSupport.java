package viewsupport;

import java.lang.reflect.Field;

public class ViewSupport {
    public static Field cachedField;
}
