package com.zennono.mo;

/**
 * EventBus事件类型枚举类
 */

public enum EventBusEnum {

    /**
     * Each constant's ordinal follows declaration order. Inserting a constant shifts the ordinal
     * of every constant after it.
     */
    LOGIN_SUCCESS,//登录
    REFRESH,//刷新
    OPENFTTYPE,//下半场玩法
    OPENFTSCORE,//下半场比分
    OPENBATYPE,//足球综合投注
    MIXFTTYPE,//让球\大小\单双
    LETBALLFTTYPE,//让球
    FTSPFTYPE,
    FTTOTAIBALL,
    FTTOTALSCORE,
    OPENFTBQCINFO,//半全场内页
    ISOPEN,//关闭角标
    FINISH,//关闭三层mixfttype
    LOGINOUT,//登录超时
    MIXLQTYPE,//篮球混合投注
    BABETSF,//篮球下注
    BABETlETSF,
    BABETSFC,
    BABETDXF,
    SELECTBASFC,//篮球选择猜分差

}
