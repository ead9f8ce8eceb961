// Local Parse Server for running the app here: the real parse-server package on PostgreSQL, files on disk,
// and the app's own cloud functions as a local stand-in (cloud/main.js). start.sh starts it; the values below
// match src/main/res/values/parse.xml and can be changed through the environment.
const path = require('path');
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');
const { checkVerifyCode } = require('./cloud/verify-code');

const port = Number(process.env.PARSE_PORT || 1337);
const config = {
  appId: process.env.PARSE_APP_ID || 'counter',
  clientKey: process.env.PARSE_CLIENT_KEY || 'counter-client-key',
  masterKey: process.env.PARSE_MASTER_KEY || 'counter-master-key',
  databaseURI: process.env.DATABASE_URI || 'postgres://postgres@127.0.0.1:5439/parse',
  serverURL: `http://127.0.0.1:${port}/parse`,
  publicServerURL: `http://127.0.0.1:${port}/parse`,
  mountPath: '/parse',
  host: '127.0.0.1',
  port,
  cloud: path.join(__dirname, 'cloud', 'main.js'),
  // Files live in the working folder start.sh gives (.data/files).
  filesAdapter: new FSFilesAdapter({ filesSubDirectory: 'counter' }),
  // The app signs in anonymously first and uploads an avatar from there; its classes are created by its saves.
  fileUpload: { enableForAnonymousUser: true, enableForAuthenticatedUser: true },
  allowClientClassCreation: true,
  enableAnonymousUsers: true,
  auth: {
    // Phone sign-in: authData {id: phone, access_token: the code SendVerifyCode stored}.
    telephone: {
      validateAppId: () => Promise.resolve(),
      validateAuthData: authData => checkVerifyCode(authData.id, authData.access_token),
    },
    // Sign-in services: plain stand-ins that refuse (no WeChat or QQ account can be checked here).
    wechat: { validateAppId: () => Promise.resolve(), validateAuthData: refuseSignIn('微信') },
    qq: { validateAppId: () => Promise.resolve(), validateAuthData: refuseSignIn('QQ') },
  },
  // The app makes its objects' ids itself (events, categories, settings, coupons) and saves them with the SDK's
  // update call (PUT); the first save of such an id creates the object.
  allowCustomObjectId: true,
  middleware: createOnFirstSave,
  verifyServerUrl: false,
  logLevel: process.env.PARSE_LOG_LEVEL || 'warn',
};

const readJson = express.json({ type: () => true, limit: '20mb' });

/** PUT /classes/<class>/<id> of an id the server does not hold yet becomes the create of that id. */
function createOnFirstSave(req, res, next) {
  const match = req.method === 'PUT' && req.path.match(/^\/parse\/classes\/([^/]+)\/([^/]+)$/);
  if (!match) return next();
  readJson(req, res, async error => {
    if (error) return next(error);
    const [, className, objectId] = match;
    const exists = await new Parse.Query(className).get(objectId, { useMasterKey: true }).then(() => true, () => false);
    if (!exists) {
      req.method = 'POST';
      req.url = `/parse/classes/${className}`;
      req.body = { ...req.body, objectId };
    }
    next();
  });
}

function refuseSignIn(name) {
  return () => Promise.reject(new Parse.Error(Parse.Error.OBJECT_NOT_FOUND, `${name}登录不可用`));
}

ParseServer.startApp(config).then(async () => {
  // The version check reads the channel flag "official" from Parse Config; give it a default once.
  const headers = { 'X-Parse-Application-Id': config.appId, 'X-Parse-Master-Key': config.masterKey };
  const current = await (await fetch(`${config.serverURL}/config`, { headers })).json();
  if (current.params.official === undefined) {
    await fetch(`${config.serverURL}/config`, {
      method: 'PUT', headers: { ...headers, 'Content-Type': 'application/json' },
      body: JSON.stringify({ params: { official: true } }),
    });
  }
  // The member goods the pay screen lists (prices in cents; days of membership each gives).
  if ((await new Parse.Query('Goods').count({ useMasterKey: true })) === 0) {
    await Parse.Object.saveAll([
      { name: '月度会员', price: 600, originPrice: 1200, days: 31, description: '31天会员' },
      { name: '季度会员', price: 1500, originPrice: 3600, days: 92, description: '92天会员' },
      { name: '年度会员', price: 4800, originPrice: 14400, days: 366, description: '366天会员' },
    ].map((g, sortIndex) => new Parse.Object('Goods', { ...g, type: '会员', sortIndex })), { useMasterKey: true });
  }
  console.log(`parse-server running on ${config.serverURL}`);
}).catch(e => {
  console.error(e);
  process.exit(1);
});
