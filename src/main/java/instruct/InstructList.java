/*
 * Keeps a mutable list of InstructBean entries. setInstructs replaces the whole list, and
 * filterByType reads from it.
 */
package instruct;

import com.ww.instructlibrary.bean.InstructBean;

import java.util.ArrayList;
import java.util.List;

public final class InstructList {
    public final ArrayList<InstructBean> instructs = new ArrayList<>();

/**
 * Copies the entries whose getType equals type into a new list, keeping their original order, and
 * returns an empty list when none match.
 */
public final ArrayList<InstructBean> filterByType(int type) {
    ArrayList<InstructBean> result = new ArrayList<>();
    for (InstructBean status : instructs) {
        if (status.getType() == type) {
            result.add(status);
        }
    }
    return result;
}

/**
 * The list is cleared first, so a null argument leaves it empty. Returning this lets calls be
 * chained.
 */
public final InstructList setInstructs(List<InstructBean> list) {
    this.instructs.clear();
    if (list != null) {
        instructs.addAll(list);
    }
    return this;
}

}
