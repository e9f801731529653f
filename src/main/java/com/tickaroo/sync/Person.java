/*
 * Models a person with string profile fields, a string array of synonyms and an int birthdate.
 * Each field is reached through a getter and setter that route the value through the inherited
 * converters. Player extends this class, so these accessors are part of every player too. The
 * birthdate is a plain int, so it starts at 0 and cannot represent an absent value.
 */
package com.tickaroo.sync;

public class Person extends WriteModel implements IPerson
{
    private String country; 
    private String image;
    /**
     * This is the only array field here; it goes through the array helpers with String[].class in
     * both directions.
     */
    private String[] synonyms;
    private String nickname;
    private String name;
    private String short_name;
    private String country2; 
    private int birthdate;
    private String gender; 
    private String about; 
    private String facebook;
    private String twitter; 
    private String instagram;

    public String getInstagram()
    {  return convertTypeToInterface(instagram);
    }

    public void setInstagram(String instagram)
    { this.instagram = convertInterfaceToType(instagram);
    }


    public String getTwitter()
    {  return convertTypeToInterface(twitter);
    }

    public void setTwitter(String twitter)
    { this.twitter = convertInterfaceToType(twitter);
    }

    public String getFacebook()
    {  return convertTypeToInterface(facebook);
    }

    public void setFacebook(String facebook)
    { this.facebook = convertInterfaceToType(facebook);
    }

    public String getAbout()
    {  return convertTypeToInterface(about);
    }

    public void setAbout(String about)
    { this.about = convertInterfaceToType(about);
    }

    public String getGender()
    {  return convertTypeToInterface(gender);
    }

    public void setGender(String gender)
    { this.gender = convertInterfaceToType(gender);
    }
    
    public int getBirthdate()
    {  return convertTypeToInterface(birthdate);
    }

    /**
     * The conversion to Integer and the unboxing both depend on the converter returning a non-null
     * Integer.
     */
    public void setBirthdate(int birthdate)
    { this.birthdate = convertInterfaceToType(birthdate);
    }

    public String getCountry2()
    { return convertTypeToInterface(country2);
    }

    public void setCountry2(String country2)
    { this.country2= convertInterfaceToType(country2);
    }

    public String getShortName()
    { return convertTypeToInterface(short_name);
    }

    public void setShortName(String short_name)
    { this.short_name = convertInterfaceToType(short_name);
    }


    public String getName()
    { return convertTypeToInterface(name);
    }

    public void setName(String name)
    { this.name= convertInterfaceToType(name);
    }

    public String getNickname()
    { return convertTypeToInterface(nickname);
    }

    public void setNickname(String nickname)
    { this.nickname= convertInterfaceToType(nickname);
    }


    public String[] getSynonyms()
    { return convertTypeToInterfaceArray(synonyms, String[].class);
    }

    public void setSynonyms(String[] synonyms)
    { this.synonyms = convertInterfaceToTypeArray(synonyms,String[].class);
    }

    public String getImage()
    { return convertTypeToInterface(image);
    }

    public void setImage(String image)
    { this.image = convertInterfaceToType(image);
    }

    public String getCountry()
    { return convertTypeToInterface(country);
    }

    public void setCountry(String country)
    { this.country = convertInterfaceToType(country);
    }

    /**
     * Reports IPerson as this model's interface; Player overrides this method to report IPlayer.
     */
    public Class tikNativeInterface() { return IPerson.class; }
    private String tikCPPType() { return "Tik::Model::Person"; }
}
