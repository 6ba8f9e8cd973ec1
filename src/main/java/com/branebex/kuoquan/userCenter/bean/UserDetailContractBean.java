/*
 * Contract row of the detail list, pairing a contract record with its pit data; it always reports
 * item type 1002 and the data data type.
 */
package com.branebex.kuoquan.userCenter.bean;

import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.userCenter.bean.resp.ContractPitBean;

public class UserDetailContractBean implements UserDetailItem {
    public UserContractInfoBean contractData;
    public ContractPitBean pitData;

    @Override
    public Short getItemType() {
        return ITEM_TYPE_CONTRACT;
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_DATA;
    }
}
