/*
 * Object input stream that deserializes only classes whose names appear in a fixed allow list. The
 * list covers strings, boxed primitives, common collections and several ad data types. Every class
 * descriptor read from the stream passes through resolveClass, which compares its name against
 * each allowed class before deferring to the default resolution.
 */
package unnamed;

import com.huawei.openalliance.ad.beans.metadata.LandpageAppWhiteList;
import com.huawei.openalliance.ad.beans.metadata.LandpageWebBlackList;
import com.huawei.openalliance.ad.inter.data.AppInfo;
import com.huawei.openalliance.ad.inter.data.ImageInfo;
import com.huawei.openalliance.ad.inter.data.VideoInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

public class WhitelistObjectInputStream extends ObjectInputStream {
    /**
     * Matching is by exact class name, so subclasses of these types and array classes are not on
     * the list and are rejected.
     */
    public static final Class[] allowedClasses = {String.class, ArrayList.class, CopyOnWriteArrayList.class, LinkedList.class, HashMap.class,
            HashSet.class, Integer.class, Float.class, Boolean.class, Long.class, Byte.class, Character.class, Short.class,
            Double.class, ImageInfo.class, VideoInfo.class, AppInfo.class, CachedContent.class, CachedContentRecord.class, LandpageWebBlackList.class,
            LandpageAppWhiteList.class};

    public WhitelistObjectInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    public Class<?> resolveClass(ObjectStreamClass desc)
            throws IOException, ClassNotFoundException {
        boolean allowed = false;
        // A linear scan stops at the first name match; the order of the list does not affect the
        // result.
        for (Class allowedClass : allowedClasses) {
            if (allowedClass.getName().equals(desc.getName())) {
                allowed = true;
                break;
            }
        }
        if (!allowed) {
            // Rejection is signalled as ClassNotFoundException, which reaches the caller of
            // readObject.
            throw new ClassNotFoundException(new StringBuilder().append("Class ").append(desc.getName()).append(" is not allowed!").toString());
        } else {
            return super.resolveClass(desc);
        }
    }
}
