/*
 * Requests autocomplete suggestions for teams, tournaments, players or locations from the API and
 * hands the result to a callback. Each new query cancels the request still pending, so
 * currentRequest holds at most the latest call. The query and optional filters become request
 * parameters, and paths containing "/write/" go through the write API. The callback gets the
 * response entity cast to T on status 200, or null otherwise.
 */
package com.tickaroo.rubik.ui.create.internal;

import com.tickaroo.rubik.Handler;
import com.tickaroo.rubik.IRubikEnvironment;
import com.tickaroo.rubik.util.ApiEndpoint;
import com.tickaroo.rubik.util.Cancellable;
import com.tickaroo.rubik.util.Helpers;
import com.tickaroo.rubik.util.HttpRequestMethod;
import com.tickaroo.rubik.util.HttpResponse;
import com.tickaroo.rubik.util.HttpResponseCallback;
import com.tickaroo.rubik.util.ParamsBuilder;
import com.tickaroo.sharedmodel.IModel;
import com.tickaroo.sync.IWriteModel;

public class RemoteAutoCompleteController<T> implements Cancellable, IAutoCompleteController {

	/**
	 * Ties each kind of suggestion to the endpoint whose path requestUpdate builds.
	 */
	public enum Type {
		Team(ApiEndpoint.GlobalTeamSuggest),
		Tournament(ApiEndpoint.GlobalTournamentSuggest),
		Player(ApiEndpoint.GlobalPlayerSuggest),
		LocationSearch(ApiEndpoint.WriteLocationSearch);

		private ApiEndpoint endpoint;

		private Type(ApiEndpoint endpoint) {
			this.endpoint = endpoint;
		}

		public ApiEndpoint getEndpoint() {
			return endpoint;
		}
	}

	private Cancellable currentRequest;

	private final IRubikEnvironment environment;

	private final Type type;
	private final Handler<T> callback;
	private final String sportstypeId;
	private final String gameLocalId;

	/**
	 * Starts empty, so no team_ids parameter is sent until setTeamIds supplies ids. A null array
	 * is also skipped.
	 */
	private String[] teamIds = new String[0];

	public RemoteAutoCompleteController(IRubikEnvironment environment, Type type, String sportstypeId, String gameLocalId,
			Handler<T> callback) {
		super();
		this.environment = environment;
		this.type = type;
		this.sportstypeId = sportstypeId;
		this.gameLocalId = gameLocalId;
		this.callback = callback;
	}

	@Override
	public void setTeamIds(String[] teamIds) {
		this.teamIds = teamIds;
	}

	/**
	 * Always sends q, and adds team_ids joined by commas (for example "a,b"), sportstype and
	 * game_local_id only when they are non-empty.
	 */
	@Override
	public void requestUpdate(String query) {
		// cancel any pending request before starting a new one
		this.cancel();

		ParamsBuilder paramsBuilder = new ParamsBuilder().addParam("q", query);
		if (teamIds != null && teamIds.length > 0) {
			paramsBuilder.addParam("team_ids", Helpers.join(",", teamIds));
		}
		if (sportstypeId != null && !sportstypeId.isEmpty()) {
			paramsBuilder.addParam("sportstype", sportstypeId);
		}
		if (gameLocalId != null && !gameLocalId.isEmpty()) {
			paramsBuilder.addParam("game_local_id", gameLocalId);
		}

		String endpointPath = this.type.getEndpoint().getEndpointPathWithParams(paramsBuilder);
		// The endpoint path decides the route: write paths use makeWriteApiRequest and all others
		// use makeApiRequest.
		if (endpointPath.contains("/write/")) {
			this.currentRequest = makeWriteCall(endpointPath);
		} else {
			this.currentRequest = makeCall(endpointPath);
		}
	}

	/**
	 * Sends a GET with no body. Clearing currentRequest on completion keeps a later cancel from
	 * targeting a finished call. The entity is cast to T unchecked, so T must match the type the
	 * endpoint returns.
	 */
	protected Cancellable makeCall(String endpointPath) {
		return this.environment.makeApiRequest(HttpRequestMethod.GET,
				endpointPath, null, new HttpResponseCallback<IModel>() {

					@SuppressWarnings({ "unchecked" })
					@Override
					public void onRequestComplete(HttpResponse<IModel> response) {

						currentRequest = null;
						// success
						if (response.getStatus() == 200) {
							callback.handle((T) response.getEntity());
						} else { // error
							callback.handle(null);
						}
					}
				});
	}

	/**
	 * Works the same way as makeCall, but the request goes through the write API and yields an
	 * IWriteModel entity.
	 */
	protected Cancellable makeWriteCall(String endpointPath) {
		return this.environment.makeWriteApiRequest(HttpRequestMethod.GET,
				endpointPath, null, new HttpResponseCallback<IWriteModel>() {

					@SuppressWarnings({ "unchecked" })
					@Override
					public void onRequestComplete(HttpResponse<IWriteModel> response) {

						currentRequest = null;
						// success
						if (response.getStatus() == 200) {
							callback.handle((T) response.getEntity());
						} else { // error
							callback.handle(null);
						}
					}
				});
	}

	/**
	 * Returns false when nothing is pending, otherwise the result of the underlying cancel.
	 * currentRequest is not cleared here and is overwritten by the next request.
	 */
	@Override
	public boolean cancel() {
		if (this.currentRequest != null) {
			return this.currentRequest.cancel();
		}
		return false;
	}
}
