/*
 * Groups a list of InstructBean with a ResultBean that carries an int code. Both fields start null
 * and change only through their setters, and the nested ResultBean's code starts at 0.
 */
package com.ww.appcore.bean;

import com.ww.instructlibrary.bean.InstructBean;

import java.io.Serializable;
import java.util.List;

public class InstructionsBeanV2 implements Serializable {
    /**
     * Stays null until setBeanList runs, and the setter keeps the caller's list reference, so
     * later changes to that list show through getBeanList.
     */
    private List<InstructBean> beanList;
    private ResultBean resultBean;

    /**
     * ResultBean implements Serializable, so an InstructionsBeanV2 with a non-null resultBean can
     * be serialized.
     */
    public static class ResultBean implements Serializable {
        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    public List<InstructBean> getBeanList() {
        return beanList;
    }

    public ResultBean getResultBean() {
        return resultBean;
    }

    public void setBeanList(List<InstructBean> beanList) {
        this.beanList = beanList;
    }

    public void setResultBean(ResultBean resultBean) {
        this.resultBean = resultBean;
    }
}
