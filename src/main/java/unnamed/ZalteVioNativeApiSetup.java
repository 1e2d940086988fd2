/*
 * Registers seven Flutter message-channel handlers that turn each call from Dart into a call on a
 * ZalteVioSigningApi and send its outcome back as a map. Every handler decodes arguments from the
 * message map where the method takes any, then starts the api's Observable on the RxJava IO
 * scheduler. It observes that Observable on the Android main thread, where the reply is built and
 * sent. After replying, each callback disposes the subscription. Handlers keep nothing between
 * messages: each message gets its own reply map and its own subscription holder.
 */
package unnamed;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.internal.Ref;

import java.util.HashMap;
import java.util.Map;

import ru.brideno.b2bmark.App;

/**
 * Binds the ZalteVioNativeApi pigeon channels to a ZalteVioSigningApi. Each callback puts one
 * key into the reply map: "result" from the success callback or "error" from the failure callback.
 */
public final class ZalteVioNativeApiSetup {

  /**
   * Shared instance for callers; the class has no other fields, so this one instance can register
   * handlers on any messenger.
   */
  public static final ZalteVioNativeApiSetup instance = new ZalteVioNativeApiSetup();

  /** Registers handlers on the ZalteVioNativeApi channels that forward each call to {@code api}. */
  public final void setUpMessageHandlers(BinaryMessenger binaryMessenger, ZalteVioSigningApi api) {

      // storeCertFile
      {

          // The channel name is the pigeon prefix plus the method name, and the Dart side must use
          // the same name and StandardMessageCodec for its messages to reach and decode in this
          // handler.
          BasicMessageChannel<Object> channel =
                  new BasicMessageChannel<>(
                          binaryMessenger,
                          "dev.flutter.pigeon.ZalteVioNativeApi.storeCertFile",
                          new StandardMessageCodec());
          // Setting a handler for a channel name replaces any handler set earlier for that name,
          // so calling setUpMessageHandlers again rebinds all seven methods to the new api.
          channel.setMessageHandler(
                  (message, reply) -> {
                      App.Companion.getLogger().d("SetUpBinaryMessenger⚡️",  "storeCertFile");

                      // A fresh map per message, so concurrent calls never share a reply; values
                      // put into it must be types StandardMessageCodec can encode, so results are
                      // stored in their toMap() form.
                      Map<String, Object> wrapped = new HashMap<>();

                      ImportRequest args = new ImportRequest();
                      // The message is cast to a raw Map without a check, so a non-map payload
                      // throws ClassCastException here, before the api is called; the object
                      // returned by fromMap, not the empty one created above, is what goes to the
                      // api.
                      args = args.fromMap((Map) message);

                      // The subscription is kept in a field of a holder object because the lambdas
                      // below can capture only effectively final locals, and it is assigned only
                      // after they are created.
                      Ref.ObjectRef<Disposable> disposable = new Ref.ObjectRef<>();

                      // subscribeOn runs the api work on the IO pool, while observeOn delivers
                      // both callbacks, and so the reply, on the Android main thread.
                      Observable<ImportResult> importResultObs = api.importCertificatesRequest(args)
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread());

                      // Callbacks read the subscription when they run. The null check covers a callback
                      // that runs before subscribe returns and the subscription is set, in which case it
                      // is not disposed here.
                      disposable.element = importResultObs.subscribe(
                              result -> {
                                  wrapped.put("result", result.toMap());
                                  reply.reply(wrapped);

                                  // Disposing right after replying stops later items from reaching
                                  // this observer, so once the subscription is set a multi-item
                                  // Observable yields a single reply.
                                  Disposable disp = disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              },
                              error -> {
                                  // The false flag is also used by deleteCertificate and
                                  // getCertificates; the external-certificate and both license
                                  // handlers pass true, and signBytes takes it from the request.
                                  wrapped.put("error", ErrorMapper.INSTANCE.wrapError(error, false));
                                  reply.reply(wrapped);

                                  Disposable disp = disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              });
                  });
      }

      // signBytes
      {
          // Same flow as storeCertFile, except that the error flag comes from the request.
          BasicMessageChannel<Object> channel =
                  new BasicMessageChannel<>(
                          binaryMessenger,
                          "dev.flutter.pigeon.ZalteVioNativeApi.signBytes",
                          new StandardMessageCodec());
          channel.setMessageHandler(
                  (message, reply) -> {
                      // Each call is logged with its method name under a fixed debug tag before
                      // any parsing.
                      App.Companion.getLogger().d("SetUpBinaryMessenger⚡️",  "signBytes");

                      Map<String, Object> wrapped = new HashMap<>();

                      SignRequest args = new SignRequest();
                      args = args.fromMap((Map) message);

                      // args is reassigned above, so it is not effectively final and the error
                      // lambda cannot capture it; this copy can be captured.
                      SignRequest finalArgs = args;

                      Ref.ObjectRef<Disposable> disposable = new Ref.ObjectRef<>();

                      // The api emits a SignatureBuilder, and its toMap() form is what Dart
                      // receives under "result".
                      Observable<SignatureBuilder> signBuilderObs = api.signBytes(args)
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread());

                      disposable.element = signBuilderObs.subscribe(
                              signBuilder -> {
                                  wrapped.put("result", signBuilder.toMap());
                                  reply.reply(wrapped);

                                  Disposable disp = disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              },
                              error -> {
                                  // isExternal() returns a Boolean that may be null, and null
                                  // counts as false; for example, a request with the flag unset
                                  // maps errors with false, as storeCertFile does, while TRUE
                                  // passes true.
                                  Boolean external = finalArgs.isExternal();
                                  wrapped.put("error", ErrorMapper.INSTANCE.wrapError(error, external != null ? external : false));
                                  reply.reply(wrapped);

                                  Disposable disp = disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              });
                  });
      }

      // deleteCertificate
      {

          // Same flow as storeCertFile, but the request is parsed before the reply map is created.
          BasicMessageChannel<Object> channel =
                  new BasicMessageChannel<>(
                          binaryMessenger,
                          "dev.flutter.pigeon.ZalteVioNativeApi.deleteCertificate",
                          new StandardMessageCodec());
          channel.setMessageHandler(
                  (message, reply) -> {
                      App.Companion.getLogger().d("SetUpBinaryMessenger⚡️",  "deleteCertificate");

                      DeleteRequest args = new DeleteRequest();
                      // As in the other handlers with arguments, an exception from the cast or
                      // fromMap is thrown before the api is called.
                      args = args.fromMap((Map) message);

                      Map<String, Object> wrapped = new HashMap<>();

                      Ref.ObjectRef<Disposable> disposable = new Ref.ObjectRef<>();

                      // deleteCertificateRequest emits a DeleteResponse, whose toMap() becomes the
                      // "result" value.
                      Observable<DeleteResponse> deletionResultObs = api.deleteCertificateRequest(args)
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread());

                      disposable.element = deletionResultObs.subscribe(
                              dr -> {
                                  wrapped.put("result", dr.toMap());
                                  reply.reply(wrapped);

                                  Disposable disp = disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              },
                              error -> {
                                  wrapped.put("error", ErrorMapper.INSTANCE.wrapError(error, false));
                                  reply.reply(wrapped);

                                  Disposable disp = disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              });
                  });
      }

      // getCertificates
      {
          // getCertificates takes no arguments, so the incoming message payload is never read.
          BasicMessageChannel<Object> channel =
                  new BasicMessageChannel<>(
                          binaryMessenger,
                          "dev.flutter.pigeon.ZalteVioNativeApi.getCertificates",
                          new StandardMessageCodec());
          channel.setMessageHandler(
                  (message, reply) -> {
                      App.Companion.getLogger().d("SetUpBinaryMessenger⚡️",  "getCertificates");

                      Map<String, Object> wrapped = new HashMap<>();

                      Ref.ObjectRef<Disposable> disposable = new Ref.ObjectRef<>();

                      // The certificate list emitted by the api is sent as its toMap() form.
                      Observable<CertificateListResponse> returnedCertsObs = api.getCertificates()
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread());

                      disposable.element = returnedCertsObs.subscribe(
                              certs -> {
                                  wrapped.put("result", certs.toMap());
                                  reply.reply(wrapped);

                                  Disposable disp = disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              },
                              error -> {
                                  wrapped.put("error", ErrorMapper.INSTANCE.wrapError(error, false));
                                  reply.reply(wrapped);

                                  Disposable disp = disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              });

                  });
      }

      // getExternalCertificates
      {
          // Same flow as getCertificates, reading no arguments, but it calls
          // getExternalCertificates and maps errors with the flag set to true.
          BasicMessageChannel<Object> channel =
                  new BasicMessageChannel<>(
                          binaryMessenger,
                          "dev.flutter.pigeon.ZalteVioNativeApi.getExternalCertificates",
                          new StandardMessageCodec());
          channel.setMessageHandler(
                  (message, reply) -> {
                      App.Companion.getLogger().d("SetUpBinaryMessenger⚡️",  "getExternalCertificates");

                      Map<String, Object> wrapped = new HashMap<>();

                      Ref.ObjectRef<Disposable> disposable = new Ref.ObjectRef<>();

                      Observable<CertificateListResponse> returnedCertsObs = api.getExternalCertificates()
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread());

                      disposable.element = returnedCertsObs.subscribe(
                              certs -> {
                                  wrapped.put("result", certs.toMap());
                                  reply.reply(wrapped);

                                  Disposable disp = disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              },
                              error -> {
                                  // true here, unlike getCertificates, which passes false for the
                                  // same kind of failure.
                                  wrapped.put("error", ErrorMapper.INSTANCE.wrapError(error, true));
                                  reply.reply(wrapped);

                                  Disposable disp = disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              });
                  });
      }
      
      // updateLicense
      {
          // Parses a LicenseRequest from the message, then replies with the LicenseResponse the
          // api emits.
          BasicMessageChannel<Object> channel =
                  new BasicMessageChannel<>(
                          binaryMessenger,
                          "dev.flutter.pigeon.ZalteVioNativeApi.updateLicense",
                          new StandardMessageCodec());
          channel.setMessageHandler(
                  (message, reply) -> {
                      App.Companion.getLogger().d("SetUpBinaryMessenger⚡️",  "updateLicense");

                      Map<String, Object> wrapped = new HashMap<>();

                      LicenseRequest args = new LicenseRequest();
                      args = args.fromMap((Map) message);

                      // The holder is typed Object rather than Disposable, so both callbacks below
                      // cast the stored value back before disposing it; that value is the
                      // Disposable that subscribe returned.
                      Ref.ObjectRef<Object> disposable = new Ref.ObjectRef<>();

                      Observable<LicenseResponse> licenseUpdateObs = api.installLicenseRequest(args)
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread());

                      disposable.element = licenseUpdateObs.subscribe(
                              liRes -> {
                                  wrapped.put("result", liRes.toMap());
                                  reply.reply(wrapped);

                                  Disposable disp = (Disposable) disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              },
                              r -> {
                                  // License errors pass true to ErrorMapper, as
                                  // getExternalCertificates does.
                                  wrapped.put("error", ErrorMapper.INSTANCE.wrapError(r,true));
                                  reply.reply(wrapped);

                                  Disposable disp = (Disposable) disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              });
                  });
      }

      // getLicenseInfo
      {
          // Reads no arguments and returns the current license through the same LicenseResponse
          // type that updateLicense uses.
          BasicMessageChannel<Object> channel =
                  new BasicMessageChannel<>(
                          binaryMessenger,
                          "dev.flutter.pigeon.ZalteVioNativeApi.getLicenseInfo",
                          new StandardMessageCodec());
          channel.setMessageHandler(
                  (message, reply) -> {
                      // This handler logs under a different tag from the other six.
                      App.Companion.getLogger().d("setup⚡️",  "getLicenseInfo");

                      Map<String, Object> wrapped = new HashMap<>();

                      Ref.ObjectRef<Object> disposable = new Ref.ObjectRef<>();

                      // currentLicense emits the same LicenseResponse type as
                      // installLicenseRequest, so both license handlers reply with maps built by
                      // the same toMap().
                      Observable<LicenseResponse> currentLicInfoObs = api.currentLicense()
                              .subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread());

                      disposable.element = currentLicInfoObs.subscribe(
                              licRes -> {
                                  wrapped.put("result", licRes.toMap());
                                  reply.reply(wrapped);

                                  // The cast has the same reason as in updateLicense: the holder
                                  // here is also typed Object.
                                  Disposable disp = (Disposable) disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              },
                              r -> {
                                  // Errors use the true flag, matching the other license handler.
                                  wrapped.put("error", ErrorMapper.INSTANCE.wrapError(r, true));
                                  reply.reply(wrapped);

                                  Disposable disp = (Disposable) disposable.element;
                                  if (disp != null) {
                                      disp.dispose();
                                  }
                              });

                  });
      }

  }
}
