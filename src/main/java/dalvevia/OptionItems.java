/*
 * Turns the on/off and type dictionaries from DictOptions into SelectOption lists, where each item
 * wraps the bean with its id and its name() text. Every call builds a new list, so callers may
 * edit it without touching DictOptions' shared lists, though the beans inside are the same
 * objects.
 */
package dalvevia;

import com.ww.tracknew.utils.associationevent.bean.AssociationCommonKeyValueBean;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;

import option.SelectOption;

/**
 * 字典选项 -> [SelectOption] 列表的构造器。
 */
public final class OptionItems {

  //region 字段

  public static final OptionItems INSTANCE = new OptionItems();

  //endregion

  //region 字典选项

  public ArrayList<SelectOption<AssociationCommonKeyValueBean>> getOnOffItems() {
    Iterable<AssociationCommonKeyValueBean> source = DictOptions.INSTANCE.getOnOffOptions();
    Collection<SelectOption<AssociationCommonKeyValueBean>> mapped =
        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
    for (AssociationCommonKeyValueBean option : source) {
      mapped.add(new SelectOption<>(option, option.getId(), option.name()));
    }
    // Copies into a fresh ArrayList so the method can return the declared ArrayList type.
    ArrayList<SelectOption<AssociationCommonKeyValueBean>> items = new ArrayList<>();
    items.addAll(mapped);
    return items;
  }

  public ArrayList<SelectOption<AssociationCommonKeyValueBean>> getTypeItems() {
    Iterable<AssociationCommonKeyValueBean> source = DictOptions.INSTANCE.getTypeOptions();
    Collection<SelectOption<AssociationCommonKeyValueBean>> mapped =
        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
    for (AssociationCommonKeyValueBean option : source) {
      mapped.add(new SelectOption<>(option, option.getId(), option.name()));
    }
    ArrayList<SelectOption<AssociationCommonKeyValueBean>> items = new ArrayList<>();
    items.addAll(mapped);
    return items;
  }
  //endregion
}
