/*
 * Holds a place record as a writable model: an id, a street address split into city, zip, state
 * and country, a name, coordinates and a set of tags. Scalar getters pass their stored field
 * through convertTypeToInterface and setters store the result of convertInterfaceToType, while the
 * tags go through the array converters so callers only see ITag objects. tikNativeInterface
 * reports ILocation as the interface this model is exposed through.
 */
package com.tickaroo.sync;

public class Location extends WriteModel implements ILocation {

    private String _id;
    private String address;
    private String city;
    private String zip;
    private String state;
    /**
     * Both coordinates are kept as strings rather than numbers, so they take the same string
     * conversion path as the address fields.
     */
    private String longitude;
    private String latitude;
    private String country;
    private String name;
    /**
     * Stored as concrete Tag objects; the tag accessors translate to and from ITag arrays at the
     * boundary.
     */
    private Tag[] tags;

    /**
     * ITag[].class tells the converter which array type to produce, which lets the cast to ITag[]
     * succeed.
     */
    public ITag[] getTags() {
        return (ITag[])convertTypeToInterfaceArray(tags, ITag[].class);
    }

    /**
     * Tag[].class makes the converter return concrete Tag elements, matching the field's declared
     * type.
     */
    public void setTags(ITag[] v) {
        this.tags = (Tag[])convertInterfaceToTypeArray(v, Tag[].class);
    }

    public String getLongitude() {
        return convertTypeToInterface(longitude);
    }

    public void setLongitude(String v) {
        this.longitude = convertInterfaceToType(v);
    }

    public String getLatitude() {
        return convertTypeToInterface(latitude);
    }

    public void setLatitude(String v) {
        this.latitude = convertInterfaceToType(v);
    }

    public String getCountry() {
        return convertTypeToInterface(country);
    }

    public void setCountry(String v) {
        this.country = convertInterfaceToType(v);
    }

    public String getName() {
        return convertTypeToInterface(name);
    }

    public void setName(String v) {
        this.name = convertInterfaceToType(v);
    }

    public String get_id() {
        return convertTypeToInterface(_id);
    }

    public void set_id(String v) {
        this._id = convertInterfaceToType(v);
    }

    public String getAddress() {
        return convertTypeToInterface(address);
    }

    public void setAddress(String v) {
        this.address = convertInterfaceToType(v);
    }

    public String getCity() {
        return convertTypeToInterface(city);
    }

    public void setCity(String v) {
        this.city = convertInterfaceToType(v);
    }

    public String getZip() {
        return convertTypeToInterface(zip);
    }

    public void setZip(String v) {
        this.zip = convertInterfaceToType(v);
    }

    public String getState() {
        return convertTypeToInterface(state);
    }

    public void setState(String v) {
        this.state = convertInterfaceToType(v);
    }

    /**
     * Returns ILocation, the interface counterpart of this class, to whoever asks which interface
     * the model exposes.
     */
    public Class tikNativeInterface() {
        return ILocation.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Location";
    }
}
