/*
 * Rebuilds a PEVideoDecoderParam from a Parcel by reading its decode type, URL and extras map in
 * that fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.PEPlayerInterface.PEVideoDecoderParam;

import java.util.HashMap;

/**
 * PEVideoDecoderParam对象创建者，用于当{@link PEVideoDecoderParam}在不同进程之间传递时实例化对象
 *
 */
public final class DecoderParamCreator implements Parcelable.Creator {

    /**
     *　从传递的序列中创建对象
     *
     * @param in 传递的序列
     * @return 解码器参数对象
     */
    @Override
    public Object createFromParcel(Parcel in) {
        PEVideoDecoderParam param = new PEVideoDecoderParam();
        // The writer must write an int, then a string, then a map, in this order; any other order
        // makes these reads misread the fields.
        PEVideoDecoderParam.setDecodeType(param, in.readInt());
        PEVideoDecoderParam.setUrl(param, in.readString());
        PEVideoDecoderParam.setExtras(param, in.readHashMap(HashMap.class.getClassLoader()));
        return param;
    }

    /**
     *
     * 创建用来承载当前对象的数组
     *
     * @param size 大小
     * @return 解码器参数数组
     */
    @Override
    public Object[] newArray(int size) {
        return new PEVideoDecoderParam[size];
    }
}
