/*
 * Holds the fields of a create-media user modification as private strings and exposes them through
 * ICreateMediaModification. Every setter passes its value through convertInterfaceToType before
 * storing it, and every getter passes the stored value back through convertTypeToInterface, so all
 * reads and writes go through the conversion helpers inherited from UserModification.
 * tikNativeInterface reports ICreateMediaModification as the interface this object implements
 * natively, and tikCPPType gives the matching native type name.
 */
package com.tickaroo.sync.modification;

public class CreateMediaModification extends UserModification implements ICreateMediaModification
{
	private String source;
	
	private String credit;
	
	private String asset;
	
	private String media_local_id;
	
	private String event_local_id;
	
	private String subtype;
	
	private String title;
	
	private String url;
	
	/**
	 * Kept as a String rather than a boolean, matching the String type the interface declares for
	 * needs_upload_from_device.
	 */
	private String needs_upload_from_device;
	
	@Override
	public String getSource()
	{
		return convertTypeToInterface(source);
	}
	
	@Override
	public void setSource(String value)
	{
		this.source = convertInterfaceToType(value);
	}
	
	@Override
	public String getCredit()
	{
		return convertTypeToInterface(credit);
	}
	
	@Override
	public void setCredit(String value)
	{
		this.credit = convertInterfaceToType(value);
	}
	
	@Override
	public String getAsset()
	{
		return convertTypeToInterface(asset);
	}
	
	@Override
	public void setAsset(String value)
	{
		this.asset = convertInterfaceToType(value);
	}
	
	@Override
	public String getMediaLocalId()
	{
		return convertTypeToInterface(media_local_id);
	}
	
	@Override
	public void setMediaLocalId(String value)
	{
		this.media_local_id = convertInterfaceToType(value);
	}
	
	@Override
	public String getEventLocalId()
	{
		return convertTypeToInterface(event_local_id);
	}
	
	@Override
	public void setEventLocalId(String value)
	{
		this.event_local_id = convertInterfaceToType(value);
	}
	
	@Override
	public String getSubtype()
	{
		return convertTypeToInterface(subtype);
	}
	
	@Override
	public void setSubtype(String value)
	{
		this.subtype = convertInterfaceToType(value);
	}
	
	@Override
	public String getTitle()
	{
		return convertTypeToInterface(title);
	}
	
	@Override
	public void setTitle(String value)
	{
		this.title = convertInterfaceToType(value);
	}
	
	@Override
	public String getUrl()
	{
		return convertTypeToInterface(url);
	}
	
	@Override
	public void setUrl(String value)
	{
		this.url = convertInterfaceToType(value);
	}
	
	@Override
	public String getNeedsUploadFromDevice()
	{
		return convertTypeToInterface(needs_upload_from_device);
	}
	
	@Override
	public void setNeedsUploadFromDevice(String value)
	{
		this.needs_upload_from_device = convertInterfaceToType(value);
	}
	
	/**
	 * Answers with ICreateMediaModification.class, the interface type, rather than this concrete
	 * class.
	 */
	@Override
	public Class tikNativeInterface()
	{
		return ICreateMediaModification.class;
	}
	
	/**
	 * Private; returns the fully qualified C++-style name of the matching native model type.
	 */
	private String tikCPPType()
	{
		return "Tik::Model::Modification::CreateMediaModification";
	}
}
