package com.tickaroo.sharedmodel.javamodel;

import com.fasterxml.jackson.core.JsonGenerator;
import com.tickaroo.sharedmodel.IModel;

import java.io.IOException;
import java.util.List;

/**
 * Models that read themselves from parsed field records and write their own attributes through a
 * Jackson generator.
 */
public interface IParsableModel extends IModel {

    void updateJsonAttributes(List<ParsedField> list, boolean strict) throws IOException;

    void writeJsonAttributes(JsonGenerator jsonGen, FastJsonParser mapper) throws IOException;
}
