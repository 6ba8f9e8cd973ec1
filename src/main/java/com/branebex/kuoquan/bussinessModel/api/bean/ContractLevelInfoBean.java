/*
 * Describes one contract level as a plain data object: its numeric level, the score attached to
 * it, a level type held as a string and a display name.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

public class ContractLevelInfoBean {
    private int contractLevel;
    /**
     * contractLevel and contractLevelScore are stored exactly as given; no relation between them
     * is checked or derived here.
     */
    private int contractLevelScore;
    private String contractLevelType;
    private String contractName;

    public int getContractLevel() {
        return contractLevel;
    }

    public int getContractLevelScore() {
        return contractLevelScore;
    }

    public String getContractLevelType() {
        return contractLevelType;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractLevel(int contractLevel) {
        this.contractLevel = contractLevel;
    }

    public void setContractLevelScore(int contractLevelScore) {
        this.contractLevelScore = contractLevelScore;
    }

    public void setContractLevelType(String contractLevelType) {
        this.contractLevelType = contractLevelType;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }
}
