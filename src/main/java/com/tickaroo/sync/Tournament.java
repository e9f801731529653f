/*
 * Stores a tournament's ids, name, sportstype, synonyms, phases and locations behind the
 * ITournament accessors. Each getter passes its field through convertTypeToInterface or
 * convertTypeToInterfaceArray, and each setter goes through the matching convertInterfaceTo
 * method. Array calls name their target array class explicitly. Fields keep concrete element
 * types, while the accessors deal in interface types.
 */
package com.tickaroo.sync;

public class Tournament extends WriteModel implements ITournament {

    // ITournament implementation

    @Override
    public String getArchiveId() {
        return convertTypeToInterface(archive_id);
    }

    @Override
    public void setArchiveId(String archive_id) {
        this.archive_id = convertInterfaceToType(archive_id);
    }

    @Override
    public String getParentId() {
        return convertTypeToInterface(parent_id);
    }

    @Override
    public void setParentId(String parent_id) {
        this.parent_id = convertInterfaceToType(parent_id);
    }

    @Override
    public String getOwnerId() {
        return convertTypeToInterface(owner_id);
    }

    @Override
    public void setOwnerId(String owner_id) {
        this.owner_id = convertInterfaceToType(owner_id);
    }

    @Override
    public String getName() {
        return convertTypeToInterface(name);
    }

    @Override
    public void setName(String name) {
        this.name = convertInterfaceToType(name);
    }

    @Override
    public String get_id() {
        return convertTypeToInterface(_id);
    }

    @Override
    public void set_id(String _id) {
        this._id = convertInterfaceToType(_id);
    }

    @Override
    public String getSportstype() {
        return convertTypeToInterface(sportstype);
    }

    @Override
    public void setSportstype(String sportstype) {
        this.sportstype = convertInterfaceToType(sportstype);
    }

    @Override
    public String[] getSynonyms() {
        // Synonyms are plain strings, so String[].class is the target in both directions.
        return convertTypeToInterfaceArray(synonyms, String[].class);
    }

    @Override
    public void setSynonyms(String[] synonyms) {
        this.synonyms = convertInterfaceToTypeArray(synonyms, String[].class);
    }

    @Override
    public IAbstractTournamentPhase[] getPhases() {
        return convertTypeToInterfaceArray(phases, IAbstractTournamentPhase[].class);
    }

    @Override
    public void setPhases(IAbstractTournamentPhase[] phases) {
        // The incoming interface array is converted to AbstractTournamentPhase[], the field's own
        // type, while getPhases converts back to IAbstractTournamentPhase[].
        this.phases = convertInterfaceToTypeArray(phases, AbstractTournamentPhase[].class);
    }

    @Override
    public ILocation[] getLocations() {
        return convertTypeToInterfaceArray(locations, ILocation[].class);
    }

    @Override
    public void setLocations(ILocation[] locations) {
        // Likewise Location[] on the way in and ILocation[] on the way out.
        this.locations = convertInterfaceToTypeArray(locations, Location[].class);
    }

    // ITournament values

    private String archive_id;
    private String parent_id;
    private String owner_id;
    private String name;
    private String _id;
    private String sportstype;
    private String[] synonyms;
    private AbstractTournamentPhase[] phases;
    private Location[] locations;

    @Override
    public Class tikNativeInterface() {
        // Reports ITournament as the interface this model is exposed through.
        return ITournament.class;
    };

    private String tikCPPType() {
        // Returns the C++-style qualified type name that pairs with this class.
        return "Tik::Model::Tournament";
    }
}
