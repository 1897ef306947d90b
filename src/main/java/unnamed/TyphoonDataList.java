package unnamed;

import com.huawei.discover.services.typhoon.bean.TyphoonData;

import java.util.List;

/**
 * 台风数据
 */
public final class TyphoonDataList extends BaseDataHolder<List<TyphoonData>> {
}
