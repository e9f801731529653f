package com.tickaroo.sync.modification;

import com.tickaroo.sync.scoreinfo.CoinToss;
import com.tickaroo.sync.scoreinfo.ICoinToss;

/**
 * Coin toss result for one match, keyed by match local id; the coin toss is kept as the concrete
 * CoinToss type.
 */
public class SetMatchCoinTossResultModification extends UserModification implements ISetMatchCoinTossResultModification {

    private String match_local_id;

    private CoinToss coin_toss;


    @Override
    public ICoinToss getCoinToss() {
        // Converted back to the ICoinToss interface on each read.
        return convertTypeToInterface( coin_toss);
    }

    /**
     * {@inheritDoc}
     *
     * @param coin_toss
     */
    @Override
    public void setCoinToss(ICoinToss coin_toss) {
        // Stored as CoinToss so the field keeps the concrete type.
        this.coin_toss = convertInterfaceToType(coin_toss);
    }

    @Override
    public String getMatchLocalId() {
        return convertTypeToInterface( match_local_id);
    }

    @Override
    public void setMatchLocalId(String matchLocalId) {
        this.match_local_id = convertInterfaceToType(matchLocalId);
    }

    /**
     * Returns the native {@link Class} referencing the interface of this
     * object (independent from the platform.
     *
     * @return the native {@link Class} referencing the interface
     */
    @Override
    public Class tikNativeInterface() {
        return ISetMatchCoinTossResultModification.class;
    }

    /**
     * Returns the fully qualified Type name for the C++ codebase
     *
     * @return The fully qualified Type name for the C++ codebase
     */
    private String tikCPPType() {
        // Private and not called from this class; keep it matching the class name.
        return "Tik::Model::Modification::SetMatchCoinTossResultModification";
    }
}
