/*
 * Describes a batch of games for sync: an id, a version string, min and max ints, need-sync and
 * force-sync flags, an update stamp and the games themselves. Games are held as a concrete Game[]
 * while the getter returns and the setter accepts IGame[], each converted by the inherited array
 * helpers given the target class.
 */
package com.tickaroo.sync;

public class Batch extends WriteModel implements IBatch {
    private String _id;
    /**
     * Null until setGames is called; the other fields start at null, 0 or false.
     */
    private Game[] games;
    private String version;
    private int max;
    private int min;
    /**
     * need_sync and force_sync are separate flags; both start false and are not tied together
     * here.
     */
    private boolean need_sync;
    private boolean force_sync;
    private int updated_at;

    @Override
    public boolean getNeedSync() {
        return convertTypeToInterface(this.need_sync);
    }

    @Override
    public void setNeedSync(boolean _need_sync) {
        this.need_sync = convertInterfaceToType(_need_sync);
    }

    @Override
    public boolean getForceSync() {
        return convertTypeToInterface(this.force_sync);
    }

    @Override
    public void setForceSync(boolean _force_sync) {
        this.force_sync = convertInterfaceToType(_force_sync);
    }

    @Override
    public String getVersion() {
        return convertTypeToInterface(this.version);
    }

    @Override
    public void setVersion(String _version) {
        this.version = convertInterfaceToType(_version);
    }

    @Override
    public String get_id() {
        return convertTypeToInterface(this._id);
    }

    @Override
    public void set_id(String __id) {
        this._id = convertInterfaceToType(__id);
    }

    @Override
    public int getMin() {
        return convertTypeToInterface(this.min);
    }

    @Override
    public void setMin(int _min) {
        this.min = convertInterfaceToType(_min);
    }

    @Override
    public int getMax() {
        return convertTypeToInterface(this.max);
    }

    @Override
    public void setMax(int _max) {
        this.max = convertInterfaceToType(_max);
    }

    @Override
    public int getUpdatedAt() {
        return convertTypeToInterface(this.updated_at);
    }

    @Override
    public void setUpdatedAt(int _updated_at) {
        this.updated_at = convertInterfaceToType(_updated_at);
    }

    @Override
    public IGame[] getGames() {
        return convertTypeToInterfaceArray(this.games, IGame[].class);
    }

    @Override
    public void setGames(IGame[] _games) {
        // Game[].class names the concrete element type the field needs, where the getter names
        // IGame[].
        this.games = convertInterfaceToTypeArray(_games, Game[].class);
    }
    @Override
    @SuppressWarnings("rawtypes")
    public Class tikNativeInterface() {
        return IBatch.class;
    }

    @SuppressWarnings("unused")
    private String tikCPPType() {
        return "Tik::Model::Batch";
    }

}
